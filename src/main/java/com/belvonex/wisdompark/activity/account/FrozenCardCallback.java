/*
 * Handles the reply to a card freeze request, which is logged under /frozen. On success, type 1
 * shows result dialog kind 1 and any other type shows kind 2. The activity then finishes.
 */
package com.belvonex.wisdompark.activity.account;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class FrozenCardCallback extends RequestCallBack<String> {
	final int type;
	final AccountCardBalanceActivity activity;

	FrozenCardCallback(AccountCardBalanceActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogHelper.dismissDialog();
		// The empty-string prefix turns a null msg into the text "null" instead of passing null.
		MessageUtil.showError(activity, "" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		MessageUtil.logInfo("/frozen", responseInfo.result);
		if (type == 1) {
			activity.showResultDialog(1, 0);
		} else {
			activity.showResultDialog(2, 0);
		}
		activity.finish();
	}
}
