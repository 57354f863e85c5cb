/*
 * Handles the reply to the friend-card lookup by phone. On success it parses the JSON envelope.
 * When success is "true" and data holds at least one card, it replaces the fragment's friendCards,
 * rebuilds the spinner rows and opens the spinner. A failure shows the message as an error. Both
 * outcomes end by dismissing the progress dialog.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.ab.lym.util.GsonUtil;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class FriendCardsCallback extends RequestCallBack<String> {
    final FriendAccountRechargeFragment fragment;

    FriendCardsCallback(FriendAccountRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ProgressDialogHelper.dismissDialog();
        // "" + msg turns a null message into the text "null" instead of passing null to the error
        // display.
        MessageUtil.showError(fragment.getActivity(), "" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        MessageUtil.log("info/gainICCardsByPhone:", responseInfo.result);
        try {
            Type type = new FriendCardListType(this).getType();
            JSONObject object = new JSONObject(responseInfo.result);

            // getString throws JSONException when the key is missing, and that exception is caught
            // below.
            if (object.getString("success").equals("true")) {
                List<ICCardConnectCardInfo> friendCards = GsonUtil.getGson().fromJson(object.getString("data"), type);
                // An empty list leaves the previous cards and spinner as they were and shows
                // nothing.
                if (friendCards.size() != 0) {
                    // Clearing and refilling keeps the list object the fragment currently holds,
                    // rather than assigning a new one.
                    fragment.friendCards.clear();
                    fragment.friendCards.addAll(friendCards);
                    // The spinner rows are rebuilt from the refreshed list before the spinner is
                    // shown, so it never opens with stale rows.
                    fragment.buildCardSpinnerData();
                    fragment.showCardSpinner();
                }
            }
        } catch (JSONException e) {
            // A malformed body or a missing key is only printed, and control falls through to
            // dismiss the dialog.
            e.printStackTrace();
        }
        ProgressDialogHelper.dismissDialog();
    }
}
