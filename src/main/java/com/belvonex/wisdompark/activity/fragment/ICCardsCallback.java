/*
 * Handles the reply to the IC-card lookup for ICAccountRechargeFragment. On success it parses data
 * into a card list. When that list is non-empty, it replaces the fragment's icCards, preselects
 * the first card, shows its number and rebuilds the spinner rows. It does not look at a success
 * flag. Both outcomes dismiss the progress dialog.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/** 查询IC卡牌回调*/
class ICCardsCallback extends RequestCallBack<String> {
    final ICAccountRechargeFragment fragment;

    ICCardsCallback(ICAccountRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // "" + msg shows the text "null" when no message is given.
        MessageUtil.showMessage(fragment.getActivity(), "" + msg);
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        MessageUtil.log("/gainICCardsByPhone", responseInfo.result);
        try {
            Gson gson = new Gson();
            JSONObject object = new JSONObject(responseInfo.result);
            Type type = new ICCardListType(this).getType();
            List<ICCardConnectCardInfo> cards;

            // A missing data key throws JSONException, which is caught below, so the fragment
            // keeps its earlier cards.
            cards = gson.fromJson(object.getString("data"), type);
            MessageUtil.log("info/MyICRechangeFrag", "gainICCardsByPhone/cards=" + cards.toString());
            if (cards != null && cards.size() != 0) {
                fragment.icCards.clear();
                fragment.icCards.addAll(cards);
                // Because index 0 is preselected, a confirm click right after loading uses the
                // first card without any pick.
                fragment.selectedCard = fragment.icCards.get(0);
                fragment.showSelectedCardNumber();
                fragment.buildCardSpinnerData();
            }
        } catch (Exception e) {
            // Any exception here, from JSON or from Gson parsing, is only printed before the
            // dialog is dismissed.
            e.printStackTrace();
        }
        ProgressDialogHelper.dismissDialog();
    }
}
