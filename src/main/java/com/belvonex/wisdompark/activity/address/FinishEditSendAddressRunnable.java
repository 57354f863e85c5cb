package com.belvonex.wisdompark.activity.address;

/**
 * A task that closes the edit screen when it runs.
 */
class FinishEditSendAddressRunnable implements Runnable {

    final EditSendAddressActivity activity;

    FinishEditSendAddressRunnable(EditSendAddressActivity activity0) {
        this.activity = activity0;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
