/*
 * Handles the go button of the reset success dialog. It opens LoginActivity, dismisses the dialog,
 * and finishes ForgetActivity so that back navigation does not return to the reset form.
 */
package com.belvonex.wisdompark.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * 重置密码成功点击跳转登录
 */
class ForgetSuccessClickListener implements View.OnClickListener {
        final ForgetActivity activity;
        final AlertDialog alert;

        ForgetSuccessClickListener(final ForgetActivity activity, AlertDialog alertDialog) {
            this.activity = activity;
            this.alert = alertDialog;
        }

        @Override
        public void onClick(View v) {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            this.alert.dismiss();
			this.activity.finish();
		}
	}
