/*
 * Opens the profile tab's share dialog and checks three platforms. For each, the toast must match
 * the result queued on Platform, and after a share the dialog must be closed.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.Platform;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.MainActivity;

public class ShareDialogTest extends ParkTestCase {

	/** The profile tab's share dialog, opened as the user opens it. */
	private static Dialog open(MainActivity main) {
		tap(main, R.id.rb_myself);
		tap(main, R.id.mySelf_ll_share);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
		return dialog;
	}

	@Test
	public void sharesFromProfileAndToastsTheOutcome() {
		signIn("123456");
		MainActivity main = start(MainActivity.class);
		Dialog dialog = open(main);
		// The queued result serves the next share only; the test expects the qq share, with
		// nothing queued, to report failure.
		Platform.setNextResult("complete");
		dialog.findViewById(R.id.view_share_pengyouquan).performClick();
		assertEquals("分享成功", toast());
		assertFalse(dialog.isShowing());
		// Each share needs a freshly opened dialog, because the previous share closed it.
		open(main).findViewById(R.id.view_share_qq).performClick();
		assertEquals("分享失败", toast());
		Platform.setNextResult("cancel");
		open(main).findViewById(R.id.view_share_wechart).performClick();
		assertEquals("取消分享", toast());
	}
}
