/*
 * Reacts to a pick in the card dropdown, where pos indexes the activity's cards list, so the
 * spinner entries must stay in the same order as cards. The selection is stored and the spinner
 * check states updated, then the card and its trade records are reloaded and the popup is
 * refreshed and closed.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;

class CardSpinnerListener
  implements CustomSpinnerPopwindow.IOnItemSelectListener
{
  final AccountCardsBalanceActivity activity;
  
  CardSpinnerListener(AccountCardsBalanceActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(int pos)
  {
    this.activity.selectedCard = this.activity.cards.get(pos);
    this.activity.cardSpinnerData = this.activity.cardSpinner.refreshSelectState(this.activity.cardSpinnerData, pos);
    this.activity.showSelectedCard();
    this.activity.loadTradeRecords();
    this.activity.cardSpinner.refreshData(this.activity.cardSpinnerData);
    this.activity.cardSpinner.dismiss();
  }
}
