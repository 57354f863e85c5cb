/*
 * Switches the account screen to its third tab by calling selectTab with index 2 when the view is
 * clicked.
 */
package com.belvonex.wisdompark.activity.account;

import android.view.View;

class ThirdTabClickListener
  implements View.OnClickListener
{
  final AccountCardsBalanceActivity activity;
  
  ThirdTabClickListener(AccountCardsBalanceActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.selectTab(2);
  }
}
