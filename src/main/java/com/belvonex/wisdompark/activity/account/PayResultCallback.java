/*
 * Closes the payment-result dialog of the account recharge screen. Only type 1 also finishes the
 * activity, while types 0 and 2 just dismiss. Any other type leaves the dialog open.
 */
package com.belvonex.wisdompark.activity.account;

import com.belvonex.wisdompark.view.CustomPaySuccessDailog;

class PayResultCallback implements CustomPaySuccessDailog.onButtonClickListener {

	final int type;
	final OnlineAccountRechangeActivity activity;

	PayResultCallback(OnlineAccountRechangeActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onFinishClick() {
		switch (type) {
			case 0:
				activity.paySuccessDialog.dismiss();

				break;
			case 1:
				activity.paySuccessDialog.dismiss();
				activity.finish();
				break;
			case 2:
				activity.paySuccessDialog.dismiss();
				break;
		}
	}
}
