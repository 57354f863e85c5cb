/*
 * Response handler for the request that lists the IC cards tied to the user's phone. On success it
 * reads the JSON field "data" as a list of ICCardConnectCardInfo, using the type from
 * ICCardListToken. It appends those cards to the fragment's icCardList and sets the "bindICCard"
 * preference to match. On failure it only logs the message.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import app.util.MessageUtil;
import app.util.PreferenceUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads the IC cards linked to the user's phone into icCardList and records in preferences whether
 * any exist.
 */
class BoundICCardsCallback extends RequestCallBack<String> {
    final ParkServiceFragment fragment;

    BoundICCardsCallback(ParkServiceFragment parkServiceFragment) {
        this.fragment = parkServiceFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed request only logs; icCardList and the "bindICCard" preference stay unchanged.
        MessageUtil.log("info/icCards:", "关联卡号查询错误!" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            // The raw body is logged before parsing, so it is recorded even when parsing fails.
            MessageUtil.log("info", "account/gainICCardsByPhone_response="
                    + responseInfo.result.toString());
            JSONObject json = new JSONObject(responseInfo.result);
            // Gson needs a Type that keeps the element type; ICCardListToken's getType supplies it
            // for the list parsed below.
            Type listType = new ICCardListToken(this).getType();
            // getString throws JSONException when "data" is missing, and the catch below swallows
            // it, so neither the list nor the preference changes.
            List<ICCardConnectCardInfo> cards = GsonUtil.getGson().fromJson(json.getString("data"), listType);
            if (cards != null && cards.size() > 0) {
                // Cards are appended to icCardList, and nothing here clears the list first.
                fragment.icCardList.addAll(cards);
                PreferenceUtils.putBoolean(fragment.getActivity(), "bindICCard", true);
            } else {
                // A null or empty list stores false. A failed request or parse error leaves the
                // flag as it was.
                PreferenceUtils.putBoolean(fragment.getActivity(), "bindICCard", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
