/*
 * Runnable holding one EditSendAddressActivity. run only calls finish, so whoever schedules it
 * decides when that screen closes.
 */
package com.belvonex.wisdompark.activity.address;

/**
 * A task that closes the edit screen when it runs.
 */
class FinishEditSendAddressRunnable implements Runnable {

    final EditSendAddressActivity activity;

    FinishEditSendAddressRunnable(EditSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
