package com.belvonex.wisdompark.activity.address;

import android.content.Intent;

class SetSendAddressResultRunnable implements Runnable {

    final AddSendAddressActivity activity;

    SetSendAddressResultRunnable(AddSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("buildArea", activity.area);
        intent.putExtra("floor", activity.floorName);
        // Result code 2002 carries the building area, and floorName as "floor", back to the caller
        // before the screen closes.
        activity.setResult(2002, intent);

        activity.finish();
    }
}
