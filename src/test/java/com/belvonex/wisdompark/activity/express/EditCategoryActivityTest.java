/*
 * Exercises the category editor through its dialog and popup. save fills the latest dialog's name
 * and confirms. delete clicks a row's delete text and confirms in the latest popup. Because both
 * act on whatever dialog or popup opened last, each must follow the tap that opens it. The tests
 * check that blank and duplicate names are refused, that the default row cannot be deleted, and
 * that additions and deletions reach the server's category map.
 */
package com.belvonex.wisdompark.activity.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ExpressWaterArea;
import com.belvonex.wisdompark.server.ParkServer;

public class EditCategoryActivityTest extends ParkTestCase {

	/**
	 * The dialog stays open after a refused name, which is why addsACategory can call save again
	 * without tapping add first.
	 */
	static void save(String name) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.et_categoryName)).setText(name);
		dialog.findViewById(R.id.tv_ok).performClick();
	}

	/** Taps the delete text of that row and OK on the confirmation. */
	static void delete(EditCategoryActivity activity, int position) {
		ListView list = activity.findViewById(R.id.select_lv_edit);
		list.getAdapter().getView(position, null, list).findViewById(R.id.item_tv_delectCategoryEdt).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.popupCheck_tv_ok).performClick();
	}

	@Test
	public void addsACategory() {
		ParkServer.User user = signIn("123456");
		EditCategoryActivity activity = start(EditCategoryActivity.class);
		// The editor starts with a single row.
		waitFor(() -> activity.categories.size() == 1);
		tap(activity, R.id.edit_bt_addCategory);
		// A lone space counts as an empty name.
		save(" ");
		assertEquals("分类名称不能为空!", toast());
		save("默认");
		assertEquals("分类已存在!", toast());
		save("公司");
		waitForToast("添加成功!");
		// Waits until the new row holds an id other than 0000; the next lines then require the
		// server map to hold that same id for the name.
		waitFor(() -> activity.categories.size() == 2 && activity.categories.get(1).getCategory().equals("公司")
				&& !activity.categories.get(1).getCategoryId().equals("0000"));
		synchronized (server) {
			assertEquals(activity.categories.get(1).getCategoryId(), ExpressWaterArea.categories(user).get("公司"));
			// A name added on the server alone. Saving the same name in the editor must leave the
			// list at two rows.
			ExpressWaterArea.categories(user).put("家", "88");
		}
		tap(activity, R.id.edit_bt_addCategory);
		save("家");
		waitFor(() -> activity.categories.size() == 2);
		assertEquals(2, ((ListView) activity.findViewById(R.id.select_lv_edit)).getCount());
	}

	@Test
	public void deletesAllButTheDefault() {
		ParkServer.User user = signIn("123456");
		synchronized (server) {
			ExpressWaterArea.categories(user).put("公司", "77");
		}
		EditCategoryActivity activity = start(EditCategoryActivity.class);
		waitFor(() -> activity.categories.size() == 2);
		// Row 0 is the default category, so the delete is refused with a toast.
		delete(activity, 0);
		assertEquals("不可删除默认分类", toast());
		delete(activity, 1);
		waitForToast("删除成功");
		waitFor(() -> activity.categories.size() == 1);
		synchronized (server) {
			// The deleted name must also be gone from the server map.
			assertTrue(!ExpressWaterArea.categories(user).containsKey("公司"));
		}
	}

	@Test
	public void savesAndLeaves() {
		signIn("123456");
		EditCategoryActivity activity = start(EditCategoryActivity.class);
		// The title action ends the editor with result code 1012.
		tap(activity, R.id.tv_top_title2);
		assertEquals(1012, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}
}
