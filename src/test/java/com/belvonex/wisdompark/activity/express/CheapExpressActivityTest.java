/*
 * Checks that each of the cheap-express menu's two entries starts its screen, comparing the class
 * name that next reports after each tap.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class CheapExpressActivityTest extends ParkTestCase {

	@Test
	public void opensSendingAndRecords() {
		CheapExpressActivity activity = start(CheapExpressActivity.class);
		tap(activity, R.id.cheap_sendFile_Layout);
		assertEquals(CESendFileActivity.class.getName(), next(activity));
		tap(activity, R.id.cheap_queryRecord_Layout);
		assertEquals(CEQueryRecordActivity.class.getName(), next(activity));
	}
}
