package com.belvonex.wisdompark.activity.car;

import com.belvonex.wisdompark.utils.app.AppConstants;

import app.util.FileUtils;

class OpenMonthCardFinishListener implements com.belvonex.wisdompark.view.CustomPaySuccessDailog.onButtonClickListener {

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
