// Stand-in for Umeng's UpdateResponse: the update found; never made, as there is none.
package com.umeng.update;

public class UpdateResponse {
}
