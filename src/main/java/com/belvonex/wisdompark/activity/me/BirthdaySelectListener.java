/*
 * Takes the date picked in UserInfoActivity's birthday picker, stores and shows it, submits it
 * through updateBirthday and then closes the picker.
 */
package com.belvonex.wisdompark.activity.me;

import app.datepicker.DatePickerDialog;
import util.LogUtil;

class BirthdaySelectListener implements DatePickerDialog.OnDateSelectListener {
    final UserInfoActivity activity;

    BirthdaySelectListener(UserInfoActivity userInfoActivity) {
        super();
        this.activity = userInfoActivity;
    }

    @Override
    public void onDateSelected(String selectTime) {
        // This is set before the request, so UserInfoUpdateCallback can copy the value into the
        // cached account user on success.
        activity.birthday = selectTime;
        LogUtil.info(UserInfoActivity.class, "birthday --  SelectTime=" + selectTime);
        activity.birthdayView.setText(activity.birthday);
        //提交修改后的生日
        activity.updateBirthday(selectTime);
        activity.birthdayPicker.dismiss();
    }
}
