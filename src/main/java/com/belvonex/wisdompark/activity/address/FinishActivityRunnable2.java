package com.belvonex.wisdompark.activity.address;

/**
 * A task that closes the edit screen when it runs.
 */
class FinishActivityRunnable2 implements Runnable {

    final EditSendAddressActivity activity;

    FinishActivityRunnable2(EditSendAddressActivity activity0) {
        this.activity = activity0;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
