package com.belvonex.wisdompark.activity.account;

import android.view.View;

/**
 * Click handler that switches the owning account screen to tab index 1.
 */
class SecondTabClickListener
  implements View.OnClickListener
{
  final AccountCardsBalanceActivity activity;
  
  SecondTabClickListener(AccountCardsBalanceActivity paramAccountCardsBalanceActivity)
  {
    this.activity = paramAccountCardsBalanceActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.selectTab(1);
  }
}
