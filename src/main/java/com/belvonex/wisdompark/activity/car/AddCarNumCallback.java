/*
 * Callback for the request that links a car number from CarRelevanceActivity. Both outcomes first
 * close the shared progress dialog. On failure it shows and logs the error text; on success it
 * parses the reply's "success" field through activity.helper.
 */
package com.belvonex.wisdompark.activity.car;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class AddCarNumCallback extends RequestCallBack<String> {
	
	 final CarRelevanceActivity activity;
	
	 AddCarNumCallback(CarRelevanceActivity activity)
	 {
	   this.activity = activity;
	 }
		
	 @Override
	 public void onFailure(HttpException exception, String error)
	 {
		ProgressDialogHelper.dismissDialog();
		// Prefixing with "" turns a null error message into the text "null" rather than passing
		// null to the toast.
		MessageUtil.showToast(activity, "" + error);
		MessageUtil.log("info/error ", "关联失败" + ":" + exception.toString() + ",s:" + error);
	 }

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
        // The raw reply is logged before parsing, so it appears in the log even when success is
        // not "true".
        MessageUtil.log("/addCarNum", responseInfo.result); 
		// Only a "success" value of exactly "true" shows the toast and closes the screen. Any
		// other value leaves the screen open with no message.
		String success = activity.helper.parseJsonFields(responseInfo.result, "success").get(0);
		if(success.equals("true"))
		{
			MessageUtil.showToast(activity, "关联成功!");
			activity.finish();
		}
		
	}
}
