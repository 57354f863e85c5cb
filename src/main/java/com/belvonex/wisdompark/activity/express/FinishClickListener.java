/*
 * Click handler that finishes the CEQueryRecordActivity it holds when the bound view is clicked.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CEQueryRecordActivity activity;

    FinishClickListener(CEQueryRecordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
