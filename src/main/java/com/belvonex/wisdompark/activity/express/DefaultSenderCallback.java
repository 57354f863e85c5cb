/*
 * Loads the default sender address into CESendFileActivity. On success the "date" field is parsed
 * into a Sender, and its values are copied into the activity's sender fields. Those fields are
 * shown in the sender views, with the selection layout made visible. A null result or a failed
 * request instead shows a prompt text and hides that layout. Any exception while parsing is
 * printed, and the views are left as they were.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.Sender;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import app.util.MessageUtil;
import util.StringUtils;

/**
 * 
 * @category 获取默认发件人信息回调
 */
class DefaultSenderCallback extends RequestCallBack<String> {

  final CESendFileActivity activity;

  DefaultSenderCallback(CESendFileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(HttpException error, String msg) {

    // Failure leaves senderId and the other sender fields untouched; only the prompt text and the
    // layout's visibility change.
    MessageUtil.log("info/gainDefaultSenderAddress ", "error=" + msg);
    activity.sendInfoText.setText("当前无默认发货地址,请选择");
    activity.selectSendLayout.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(ResponseInfo<String> info) {
    
    MessageUtil.log("/gainDefaultSenderAddress:", info.result);
    try {
      JSONObject jsonObject = new JSONObject(info.result);
      Gson gson = GsonUtil.getGson();
      Sender sender = gson.fromJson(jsonObject.getString("date"), Sender.class);
      // A null parse result is handled the same way as a failed request.
      if (sender != null) {
        MessageUtil.log("/gainDefaultSenderAddress:", "sender=" + sender.toString());

        // Sender values are kept on the activity, and the labels below are built from these copies
        // rather than from sender.
        activity.senderId = sender.getSenderAddressId();

        activity.senderName = sender.getSenderName();
        activity.senderPhone = sender.getSendPhone();
        activity.senderAddress = sender.getSenderDetailAddress();
        activity.parkName = sender.getParkArea();
        activity.floorName = sender.getFloorName();
        activity.senderArea = sender.getSenderArea();

        activity.sendInfoText.setText("当前发货地址为默认地址");
        activity.selectSendLayout.setVisibility(View.VISIBLE);
        // Null or empty values show as an empty string. The area line joins park name and detail
        // address with one space, so park "A" and address "B 101" give "A B 101", and two empty
        // values give a single space.
        activity.sendNameText.setText(StringUtils.isEmpty(activity.senderName) ? "" : activity.senderName);
        activity.sendPhoneText.setText(StringUtils.isEmpty(activity.senderPhone) ? "" : activity.senderPhone);
        activity.sendAreaText.setText((StringUtils.isEmpty(activity.parkName) ? "" : activity.parkName) + " "
            + (StringUtils.isEmpty(activity.senderAddress) ? "" : activity.senderAddress));
      } else {
        activity.sendInfoText.setText("当前无默认发货地址,请选择");
        activity.selectSendLayout.setVisibility(View.GONE);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
