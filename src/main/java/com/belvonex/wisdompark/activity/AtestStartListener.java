/*
 * Click handler that forwards each press of the car-pay test button to the activity's
 * requestCarPayMoney.
 */
package com.belvonex.wisdompark.activity;

import android.view.View;

class AtestStartListener implements View.OnClickListener {
    final AtestActivity activity;

    AtestStartListener( AtestActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.requestCarPayMoney();
    }
}
