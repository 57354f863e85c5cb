package com.belvonex.wisdompark.activity.account;

import android.view.View;

/**
 * Click handler that switches the owning account screen to tab index 0.
 */
class FirstTabClickListener
  implements View.OnClickListener
{
  final AccountCardsBalanceActivity activity;
  
  FirstTabClickListener(AccountCardsBalanceActivity paramAccountCardsBalanceActivity)
  {
    this.activity = paramAccountCardsBalanceActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.selectTab(0);
  }
}
