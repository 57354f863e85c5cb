// Stand-in for Ping++'s PingppLog: only its DEBUG switch.
package com.pingplusplus.android;

public class PingppLog {
	public static boolean DEBUG;
}
