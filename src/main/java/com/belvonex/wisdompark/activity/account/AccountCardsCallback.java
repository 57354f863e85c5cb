/*
 * Handles the server reply for the card list of an AccountCardsBalanceActivity and writes the
 * outcome straight into that activity's fields and views. On success the array under "data" is
 * parsed and the activity's cards list is refilled. The first card is then selected, and the card
 * display, the spinner data and the trade records are refreshed in that order. An empty list and
 * the no-linked-account failure both reset the screen to a no-card state with the button
 * relabelled to add, while other failures only blank the number and the balance.
 */
package com.belvonex.wisdompark.activity.account;

import com.ab.lym.util.GsonUtil;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class AccountCardsCallback extends RequestCallBack<String>
{
  final AccountCardsBalanceActivity activity;
  
  AccountCardsCallback(AccountCardsBalanceActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFailure(HttpException error, String msg)
  {
    ProgressDialogHelper.dismissDialog();
    // Only this exact message clears the card list and selection and sets the add label, which
    // RechargeClickListener checks; other errors leave cards and selectedCard as they were.
    if (msg.equals("没有找到关联的账户")) {
      this.activity.cards.clear();
      this.activity.selectedCard = null;
      this.activity.selectedCardNumber = "";
      this.activity.cardNoView.setText("无卡");
      this.activity.balanceView.setText("0.00元");
      this.activity.rechargeButton.setText("添加");
    } else {
      this.activity.selectedCardNumber = "";
      this.activity.cardNoView.setText("无卡");
      this.activity.balanceView.setText("0.00元");
    }
  }
  
  public void onSuccess(ResponseInfo<String> responseInfo)
  {
    ProgressDialogHelper.dismissDialog();
    try
    {
      JSONObject o = new JSONObject(responseInfo.result);
      // Subclassing TypeToken keeps the generic List<ICCardConnectCardInfo> type at runtime, so
      // Gson builds card objects rather than plain maps.
      Type cardListType = new CardListTypeToken(this).getType();
      List<ICCardConnectCardInfo> cards =
        GsonUtil.getGson().fromJson(o.getString("data"), cardListType);
      if ((cards != null) && (cards.size() > 0))
      {
        this.activity.cards.clear();
        this.activity.cards.addAll(cards);
        // The first card is the default selection; CardSpinnerListener later replaces it by index
        // into this same cards list.
        this.activity.selectedCard = this.activity.cards.get(0);
        this.activity.showSelectedCard();
        this.activity.buildCardSpinnerData();
        this.activity.loadTradeRecords();
      }
      else
      {
        this.activity.cards.clear();
        this.activity.selectedCard = null;
        this.activity.selectedCardNumber = "";
        this.activity.cardNoView.setText("无卡");
        this.activity.balanceView.setText("0.00元");
        this.activity.rechargeButton.setText("添加");
      }
    }
    catch (Exception e)
    {
      // A malformed body or a missing "data" key ends here, and the screen keeps whatever it
      // showed before.
      e.printStackTrace();
    }
  }
}
