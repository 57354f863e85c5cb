// Stand-in for Umeng's UmengUpdateListener: the answer of an update check (0 update, 1 none, 2 no wifi, 3 time-out).
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
