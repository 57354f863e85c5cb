/*
 * Handles the recharge button of the card balance screen. With a card selected, it opens
 * CardRechangeActivity and passes that card as a Serializable extra under "card". With no card, it
 * opens CardConnectActivity only when the button shows the add label set by AccountCardsCallback,
 * and otherwise does nothing.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvonex.wisdompark.activity.iccard.CardConnectActivity;
import com.belvonex.wisdompark.activity.iccard.CardRechangeActivity;

class RechargeClickListener
  implements View.OnClickListener
{
  final AccountCardsBalanceActivity activity;
  
  RechargeClickListener(AccountCardsBalanceActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (this.activity.selectedCard != null)
    {
      Intent intent = new Intent();
      intent.setClass(this.activity, CardRechangeActivity.class);
      // An existing recharge screen in the task is brought back instead of stacking a new one.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      Bundle bundle = new Bundle();
      bundle.putSerializable("card", this.activity.selectedCard);
      intent.putExtras(bundle);
      this.activity.startActivity(intent);
    }
    else if (this.activity.rechargeButton.getText().toString().equals("添加"))
    {
      this.activity.startActivity(new Intent(this.activity, CardConnectActivity.class));
    }
  }
}
