/*
 * Applies the company picked in the spinner popup to SubmitIndentActivity. It updates the label,
 * logo and expected fee, and replaces the company name, id and freight that affirm later posts. It
 * then moves the popup's selection mark and closes the popup.
 */
package com.belvonex.wisdompark.activity.express;

import com.belvonex.wisdompark.bean.Commit;
import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;

import util.LogUtil;

class SpinnerItemSelectListener implements CustomSpinnerPopwindow.IOnItemSelectListener {
    final SubmitIndentActivity activity;

    SpinnerItemSelectListener(SubmitIndentActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int pos) {
        // pos indexes both commits and spinnerData, which initView builds in the same order, one
        // entry per Commit.
        Commit commit = activity.commits.get(pos);
        activity.companyName.setText(activity.spinnerData.get(pos).getItemText());
        activity.loadCompanyLogo(activity.commits.get(pos).getImgPath());
        String firstFee = commit.getFirstFee();
        activity.expectMoney.setText(firstFee + "元");

        activity.expressCompany = commit.getExpreName();
        activity.expressCompanyId = commit.geteId();
        activity.freight = commit.getFirstFee();

        LogUtil.logInfo("info/changeOffer", " expressCompanyName=" + activity.expressCompany
                + " ;expressCompanyId=" + activity.expressCompanyId + " ;freight=" + activity.freight);
        // refreshSelectState's result is stored back into spinnerData so a popup opened later by
        // showSpinner shows the same choice.
        activity.spinnerData = activity.spinnerPopup.refreshSelectState(activity.spinnerData, pos);
        activity.spinnerPopup.refreshData(activity.spinnerData);
        activity.spinnerPopup.dismiss();
    }
}
