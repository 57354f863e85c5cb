/*
 * Handles the reply to a birthday change started from UserInfoActivity. On success it copies the
 * activity's birthday into the cached account user in ParkApplication. On failure it shows the
 * message and does not touch the cache.
 */
package com.belvonex.wisdompark.activity.me;

import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class UserInfoUpdateCallback extends RequestCallBack<String> {
    final UserInfoActivity activity;

    UserInfoUpdateCallback(UserInfoActivity userInfoActivity) {
        super();
        this.activity = userInfoActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showMessage(activity, "" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        // activity.birthday was set by BirthdaySelectListener before the request, so it holds the
        // date that was submitted.
        ParkApplication.getInstance().getAccountUser().birthday = activity.birthday;
        MessageUtil.showMessage(activity, "修改成功!");
    }
}
