/*
 * Handles the finish button of the pay success dialog, choosing the behaviour by the result code
 * given at construction. Codes 0 and 2 only dismiss the dialog, and code 1 also finishes the
 * activity. Any other code does nothing and leaves the dialog shown.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.view.CustomPaySuccessDailog;

/**
 * 支付成功弹窗按钮点击
 */
class PaySuccessClickListener implements CustomPaySuccessDailog.onButtonClickListener {
        final CardRechangePayActivity activity;
        final int resultCode;

        PaySuccessClickListener(CardRechangePayActivity activity, int resultCode) {
            this.activity = activity;
            this.resultCode = resultCode;
        }

        @Override
		public void onFinishClick() {
            switch (this.resultCode) {
                case 0:
                    this.activity.paySuccessDialog.dismiss();
                    return;
                case 1:
                    this.activity.paySuccessDialog.dismiss();
                    this.activity.finish();
                    return;
                case 2:
                    this.activity.paySuccessDialog.dismiss();
                    return;
                default:
                    return;
            }
        }
    }
