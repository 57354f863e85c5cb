/*
 * Handles the finish button of the pay result dialog on the order detail screen. Button types 0, 1
 * and 2 each dismiss the dialog, and type 1 also finishes the activity. Any other value does
 * nothing.
 */
package com.belvonex.wisdompark.activity.order;

import com.belvonex.wisdompark.view.CustomPaySuccessDailog;

class OrderDetailDialogDismissListener implements CustomPaySuccessDailog.onButtonClickListener
{
	final int buttonType;
	final OrderInfoDetailActivity activity;

	OrderDetailDialogDismissListener(OrderInfoDetailActivity activity, int buttonType)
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
			this.activity.finish();
			break;
		case 2:
			this.activity.paySuccessDialog.dismiss();
			break;
		}
	}
}
