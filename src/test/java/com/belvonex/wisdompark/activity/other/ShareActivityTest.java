/*
 * Taps each share target of ShareActivity with a preset Platform result and checks the toast:
 * complete gives 分享成功 and cancel gives 取消分享. The QQ tap, made without a new setNextResult call, is
 * expected to give 分享失败.
 */
package com.belvonex.wisdompark.activity.other;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.sharesdk.framework.Platform;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;

public class ShareActivityTest extends ParkTestCase {

	@Test
	public void sharesToEachTargetAndToastsTheOutcome() {
		ShareActivity activity = start(ShareActivity.class);
		Platform.setNextResult("complete");
		tap(activity, R.id.ll_share_wechart);
		assertEquals("分享成功", toast());
		Platform.setNextResult("cancel");
		tap(activity, R.id.ll_share_pengyouquan);
		assertEquals("取消分享", toast());
		tap(activity, R.id.ll_share_qq);
		assertEquals("分享失败", toast());
	}
}
