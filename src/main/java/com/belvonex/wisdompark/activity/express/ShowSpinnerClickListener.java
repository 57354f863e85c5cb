/*
 * Click handler on the change-offer view that opens the company picker popup through showSpinner.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

class ShowSpinnerClickListener implements View.OnClickListener {
    final SubmitIndentActivity activity;

    ShowSpinnerClickListener(SubmitIndentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showSpinner();
    }
}
