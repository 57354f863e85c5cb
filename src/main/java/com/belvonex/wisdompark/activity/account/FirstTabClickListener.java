/*
 * Switches the account screen to its first tab by calling selectTab with index 0 when the view is
 * clicked.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class FirstTabClickListener
  implements View.OnClickListener
{
  final AccountCardsBalanceActivity activity;
  
  FirstTabClickListener(AccountCardsBalanceActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.selectTab(0);
  }
}
