/*
 * On a tap, shows the progress dialog and, one second later, runs AccountOnlineRefreshRunnable,
 * which calls the activity's loadBalance. The Handler binds to the calling thread, here the UI
 * thread.
 */
package com.belvonex.wisdompark.activity.account;

import android.os.Handler;
import android.view.View;

import app.util.ProgressDialogHelper;

class AccountOnlineRefreshClickListener implements View.OnClickListener {

    final AccountOnlineActivity activity;


    AccountOnlineRefreshClickListener(AccountOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProgressDialogHelper.showDialog(activity);

        new Handler().postDelayed(new AccountOnlineRefreshRunnable(this), 1000);
    }
}
