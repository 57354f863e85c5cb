/*
 * Covers the category chooser. It lists the user's categories from the test server, checks the row
 * that matches the category extra, and on leaving returns the picked name and id with result code
 * 1022. A second test checks that the title action opens the editor with request code 1011.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ExpressWaterArea;
import com.belvonex.wisdompark.server.ParkServer;

public class ChoiceCategoryActivityTest extends ParkTestCase {

	@Test
	public void returnsTheChosenCategory() {
		ParkServer.User user = signIn("123456");
		// Server data is changed while holding the server's monitor, the same lock the other tests
		// take around it.
		synchronized (server) {
			ExpressWaterArea.categories(user).put("公司", "77");
		}
		ChoiceCategoryActivity activity = start(ChoiceCategoryActivity.class, new Intent().putExtra("category", "默认"));
		// Waits for two rows: the one passed as the category extra and the one added above.
		waitFor(() -> activity.categories.size() == 2);
		ListView list = activity.findViewById(R.id.select_lv_category);
		// Row 0 is checked because its name matches the category extra passed at start.
		assertTrue(((android.widget.CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.item_check_category)).isChecked());
		// Selects the added category; the back tap that follows sends it back to the caller.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		tap(activity, R.id.ib_top);
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(1022, shadow.getResultCode());
		assertEquals("公司", shadow.getResultIntent().getStringExtra("category"));
		assertEquals("77", shadow.getResultIntent().getStringExtra("categoryId"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void opensTheEditor() {
		signIn("123456");
		ChoiceCategoryActivity activity = start(ChoiceCategoryActivity.class, new Intent().putExtra("category", "默认"));
		tap(activity, R.id.tv_top_title2);
		ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(EditCategoryActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals(1011, edit.requestCode);
	}
}
