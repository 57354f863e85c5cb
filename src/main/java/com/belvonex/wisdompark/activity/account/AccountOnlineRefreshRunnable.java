/*
 * Delayed task posted by AccountOnlineRefreshClickListener. When run, it reaches the activity
 * through that listener and calls loadBalance.
 */
package com.belvonex.wisdompark.activity.account;

class AccountOnlineRefreshRunnable implements Runnable {

    final AccountOnlineRefreshClickListener listener;


    AccountOnlineRefreshRunnable(AccountOnlineRefreshClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadBalance();
    }
}
