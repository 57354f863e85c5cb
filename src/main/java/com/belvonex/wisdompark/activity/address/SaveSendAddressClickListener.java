package com.belvonex.wisdompark.activity.address;

import android.view.View;

import app.util.MessageUtil;
import util.StringUtils;

class SaveSendAddressClickListener implements View.OnClickListener {

    final AddSendAddressActivity activity;

    SaveSendAddressClickListener(AddSendAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // All fields are read and trimmed before any check, so stored values never carry
        // surrounding spaces.
        activity.name = activity.nameEdit.getText().toString().trim();
        activity.phone = activity.phoneEdit.getText().toString().trim();
        activity.parkArea = activity.parkEdit.getText().toString().trim();
        activity.floorName = activity.floorEdit.getText().toString().trim();
        activity.addressDetail = activity.addressDetailEdit.getText().toString().trim();

        // fullAddress is built before validation by joining four fields with "-". For example, area
        // "A", floorName "3", addressDetail "D" and parkArea "P" give "A-3-D-P".
        activity.fullAddress = activity.area + "-" + activity.floorName + "-" + activity.addressDetail + "-"
                + activity.parkArea;
        // Checks run in order and stop at the first failure, so only one message is shown.
        if (StringUtils.isEmpty(activity.name)) {
            MessageUtil.showMessage(activity, "姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(activity.phone)) {
            MessageUtil.showMessage(activity, "联系方式不能为空");
            return;
        }
        if (!MessageUtil.isMobileNumber(activity.phone) && !MessageUtil.isLandlineNumber(activity.phone)) {
            MessageUtil.showMessage(activity, "手机号或固话格式不对");
            return;
        }

        if (StringUtils.isEmpty(activity.floorName)) {
            MessageUtil.showMessage(activity, "楼层不能为空");
            return;
        }
        if (StringUtils.isEmpty(activity.addressDetail)) {
            MessageUtil.showMessage(activity, "详细地址不能为空");
            return;
        }

        // The floor limit comes from the park area at selectedIndex; an empty or non-numeric floor
        // count is read as "0".
        String floor = activity.parkAreas.get(activity.selectedIndex).getFloorNum();
        if (StringUtils.isEmpty(floor) || !floor.matches("\\d{1,9}")) {
            floor = "0";
        }
        int maxFloor = Integer.parseInt(floor);

        // a missing or zero floor count falls back to a 99-floor limit
        if (maxFloor == 0) {
            maxFloor = 99;
        }
        // floorName is compared as an integer. For example, with maxFloor 12 a floor of 15, or one
        // that is not a number of at most nine digits, is rejected and the message names 12.
        if (!activity.floorName.matches("\\d{1,9}") || Integer.parseInt(activity.floorName) > maxFloor) {
            MessageUtil.showMessage(activity, "楼层最高" + maxFloor + "楼");
            return;
        }
        // The request is sent only after every check has passed.
        activity.submit();
    }
}
