/*
 * Click handler that closes the dialog it was given and does nothing else.
 */
package com.belvonex.wisdompark.activity.express;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final EditCategoryActivity activity;

    final Dialog dialog;

    DismissDialogClickListener(EditCategoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
