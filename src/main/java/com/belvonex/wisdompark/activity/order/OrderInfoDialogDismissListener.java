/*
 * Handles the finish button of the pay result dialog on the order list screen. Button types 0, 1
 * and 2 all just dismiss the dialog. Any other value leaves the dialog open, and the activity
 * stays in every case.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.view.CustomPaySuccessDailog;

class OrderInfoDialogDismissListener implements CustomPaySuccessDailog.onButtonClickListener
{
	final int buttonType;
	final OrderInfoActivity activity;

	OrderInfoDialogDismissListener(OrderInfoActivity activity, int buttonType)
	{
		this.activity = activity;
		this.buttonType = buttonType;
	}

	@Override
	public void onFinishClick()
	{
		switch (this.buttonType)
		{
		case 0:
			this.activity.paySuccessDialog.dismiss();
			break;
		case 1:
			this.activity.paySuccessDialog.dismiss();
			break;
		case 2:
			this.activity.paySuccessDialog.dismiss();
			break;
		}
	}
}
