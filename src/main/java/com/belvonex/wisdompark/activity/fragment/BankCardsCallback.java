/*
 * Handles the bound-bank-card request for ParkServiceFragment. On success it parses the "date"
 * array into BankCard objects and appends them to the fragment's bankCards list. It also records
 * in preferences whether any card is bound. On failure it only logs.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.BankCard;
import app.util.MessageUtil;
import app.util.PreferenceUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class BankCardsCallback extends RequestCallBack<String> {
    final ParkServiceFragment fragment;

    BankCardsCallback(ParkServiceFragment parkServiceFragment) {
        this.fragment = parkServiceFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        MessageUtil.log("info/gainAllBank", "未获取到绑定银行卡!" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            Type listType = new BankCardListToken(this).getType();
            List<BankCard> cards = GsonUtil.getGson().fromJson(json.getString("date"), listType);
            // A null list, as from a JSON null, and an empty array both count as no card bound, so
            // "bindBankCard" becomes false.
            if (cards != null && cards.size() > 0) {
                // addAll appends without clearing, so entries already in bankCards stay.
                fragment.bankCards.addAll(cards);
                PreferenceUtils.putBoolean(fragment.getActivity(), "bindBankCard", true);
                MessageUtil.log("info/gainAllBank", "bankCards=" + fragment.bankCards.toString());
            } else {
                PreferenceUtils.putBoolean(fragment.getActivity(), "bindBankCard", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
