/*
 * Checks SuggestActivity's feedback form. Uploading with an empty suggestion, and then with no QQ
 * or phone number, only toasts and keeps the screen open. Once both fields are typed, it toasts
 * 反馈成功!, finishes, and the feedback appears in ServiceArea.feedbacks under the signed-in user's
 * phone number.
 */
package com.belvonex.wisdompark.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.server.ParkServer;
import com.belvonex.wisdompark.server.ServiceArea;

public class SuggestActivityTest extends ParkTestCase {

	@Test
	public void sendsFeedbackOnceBothFieldsAreFilled() {
		ParkServer.User user = signIn("123456");
		SuggestActivity activity = start(SuggestActivity.class);
		tap(activity, R.id.feedBack_upload);
		assertEquals("请输入您的宝贵建议!", toast());
		type(activity, R.id.feedBack_add_content, "希望增加停车位");
		tap(activity, R.id.feedBack_upload);
		assertEquals("请输入您的QQ号码或手机号", toast());
		assertFalse(activity.isFinishing());

		type(activity, R.id.feedBack_edt_qqNum, "12345678");
		tap(activity, R.id.feedBack_upload);
		waitForToast("反馈成功!");
		assertTrue(activity.isFinishing());
		// contains compares through Feedback's equals, so that method must match on phone, content
		// and contact for this to pass.
		assertTrue(ServiceArea.feedbacks.contains(new ServiceArea.Feedback(user.phoneNumber, "希望增加停车位", "12345678")));
	}
}
