/*
 * Loads the current user's account for UserHeadActivity. It parses the reply's "data" array into
 * AccountUser objects, caches the first one in ParkApplication and then asks the activity to load
 * the avatar. Failure is logged and shown. A parse error is only printed, leaving the cached user
 * and the avatar unchanged.
 */
package com.belvonex.wisdompark.activity.me;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;

class UserDataCallback extends RequestCallBack<String> {
    final UserHeadActivity activity;

    UserDataCallback(UserHeadActivity userHeadActivity) {
        super();
        this.activity = userHeadActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageUtil.logInfo("info/getUserData:", "error=" + msg);
        MessageUtil.showMessage(activity, "" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        MessageUtil.logInfo("info/main:", "gerUserInfo/response=" + responseInfo.result);
        //解析数据
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            Type type = new AccountUserListTypeToken(this).getType();
            List<AccountUser> list = GsonUtil.getInstance().fromJson(json.getString("data"), type);
            // Only the first entry is cached; an empty array skips both caching and loadAvatar.
            if (list.size() != 0) {
                ParkApplication.getInstance().setAccountUser(list.get(0));
                // This runs only after the cache is updated, so anything read from ParkApplication
                // at this point sees the new account.
                activity.loadAvatar();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
