/*
 * Returns the birthday chosen in AlertDialogToSelectBirthdayActivity to the calling screen under
 * the "birthday" extra with RESULT_OK, then closes that activity.
 */
package com.belvonex.wisdompark.activity.me;

import android.app.Activity;
import android.content.Intent;

class BirthdayResultRunnable implements Runnable {
    final AlertDialogToSelectBirthdayActivity activity;

    BirthdayResultRunnable(AlertDialogToSelectBirthdayActivity alertDialogToSelectBirthdayActivity) {
        super();
        this.activity = alertDialogToSelectBirthdayActivity;
    }

    @Override
    public void run() {
        // 带回
        Intent intent = new Intent();
        // 要传的数据
        intent.putExtra("birthday", activity.selectedBirthday);
        // 设置返回数据
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult comes before finish, so the result is delivered to the caller when the
        // activity closes.
        activity.finish();
    }
}
