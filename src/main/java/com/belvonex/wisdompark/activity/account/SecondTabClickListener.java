/*
 * Switches the account screen to its second tab by calling selectTab with index 1 when the view is
 * clicked.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class SecondTabClickListener
  implements View.OnClickListener
{
  final AccountCardsBalanceActivity activity;
  
  SecondTabClickListener(AccountCardsBalanceActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.selectTab(1);
  }
}
