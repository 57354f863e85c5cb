/*
 * Handles the unread-message count response for MySelfFragment. On success it may store a returned
 * accountId in the application's AccountUser. It then shows or hides the tv_newsNum badge
 * according to the "data" count. On failure the badge is hidden.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.view.View;

import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import util.StringUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

class NewsNumCallback extends RequestCallBack<String> {
    final MySelfFragment fragment;

    NewsNumCallback(MySelfFragment mySelfFragment) {
        this.fragment = mySelfFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.tv_newsNum.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            String accountId = json.getString("accountId");
            // Only a non-empty accountId replaces the stored one, and the updated user is written
            // back through setAccountUser.
            if (!StringUtils.isEmpty(accountId)) {
                AccountUser accountUser = ParkApplication.getInstance().getAccountUser();
                accountUser.setAccountId(accountId);
                ParkApplication.getInstance().setAccountUser(accountUser);
            }
            String news = json.getString("data");
            // A count of exactly "0" hides the badge, and any other text, for example "3", is
            // shown as is. A missing key throws earlier and leaves the badge as it was.
            if (news.equals("0")) {
                fragment.tv_newsNum.setVisibility(View.GONE);
            } else {
                fragment.tv_newsNum.setVisibility(View.VISIBLE);
                fragment.tv_newsNum.setText(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
