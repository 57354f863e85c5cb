/*
 * Finish-button handler for the pay-success dialog of the month card opening screen. It deletes
 * the file identified by the static imgurl and AppConstants.licenseFileName, then dismisses the
 * activity's success dialog.
 */
package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.view.CustomPaySuccessDailog;

import app.util.FileUtils;

class OpenMonthCardFinishListener implements CustomPaySuccessDailog.onButtonClickListener {

    final OpenMonthCardActivity activity;

    OpenMonthCardFinishListener(OpenMonthCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFinishClick()
    {
        FileUtils.deleteFile(OpenMonthCardActivity.imgurl, AppConstants.licenseFileName);
        activity.successDailog.dismiss();
    }
}
