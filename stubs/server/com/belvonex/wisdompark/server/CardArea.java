// Stand-in for the park backend's endpoints of IC cards and the home tabs (gaps/iccard_fragment.md section 2).
package com.belvonex.wisdompark.server;

/**
 * Endpoints of IC cards and the home tabs (gaps/iccard_fragment.md section 2).
 */
class CardArea {

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
	}
}
