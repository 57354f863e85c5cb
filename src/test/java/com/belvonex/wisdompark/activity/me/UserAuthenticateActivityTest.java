/*
 * Checks the real-name form's validation. A missing ID number and a 17-digit one are rejected with
 * toasts, an 18-character input is accepted, and a full 18-digit number opens the success screen
 * with the name and a masked number.
 */
package com.belvonex.wisdompark.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import com.belvonex.wisdompark.R;

public class UserAuthenticateActivityTest extends MeTestCase {

	@Test
	public void checksNameAndIdNumber() {
		profile();
		UserAuthenticateActivity form = start(UserAuthenticateActivity.class);
		type(form, R.id.userAuthenticate_et_name, "张三");
		tap(form, R.id.userAuthenticate_tv_ok);
		assertEquals("姓名或身份证号码不能为空!", toast());
		type(form, R.id.userAuthenticate_et_number, "44030119900101123");
		tap(form, R.id.userAuthenticate_tv_ok);
		assertEquals("身份证号码有误!", toast());
		assertNull(next(form));
		// Two leading spaces plus 16 digits make 18 characters; this input is accepted and shown
		// masked on the success screen.
		type(form, R.id.userAuthenticate_et_number, "  4403011990010112");
		tap(form, R.id.userAuthenticate_tv_ok);
		assertEquals("440********011", text(start(UserAuthenticateSuccessActivity.class, shadowOf(form).getNextStartedActivity()), R.id.tv_number));
		type(form, R.id.userAuthenticate_et_number, "440301199001011234");
		tap(form, R.id.userAuthenticate_tv_ok);
		Intent intent = shadowOf(form).getNextStartedActivity();
		UserAuthenticateSuccessActivity success = start(UserAuthenticateSuccessActivity.class, intent);
		assertEquals("张三", text(success, R.id.tv_name));
		assertTrue(text(success, R.id.tv_number).startsWith("440********"));
	}
}
