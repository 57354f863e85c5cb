/*
 * Handles the reply to the /findParkArea request that OpenNetWorkActivity starts. Both outcomes
 * first dismiss the progress dialog, and a failure toasts the message. On success the body is read
 * as a JSON object, its "data" value is parsed by Gson into a list of ParkAreaInfo, and that list
 * is written straight into the activity's parkAreas. extractLandAreaStrings then fills the area
 * spinner. A JSONException, such as a body that is not an object or has no "data" key, is only
 * printed, and the spinner stays unfilled.
 */
package com.belvonex.wisdompark.activity.network;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.ParkAreaInfo;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

class ParkAreaCallback extends RequestCallBack<String> {
	   final OpenNetWorkActivity activity;
	   ParkAreaCallback(OpenNetWorkActivity activity){
		  this.activity = activity;
	   }
	    @Override
	    public void onFailure(HttpException error, String msg) {
	    		ProgressDialogHelper.dismissDialog();
				MessageUtil.showToast(activity.currentActivity, msg);
	    }
	    
		public void onSuccess(ResponseInfo<String> responseInfo) {
	    	ProgressDialogHelper.dismissDialog();
	            try {
	                JSONObject json = new JSONObject(responseInfo.result);
	    		
                    @SuppressWarnings("serial")
                    Type type =  new TypeToken<List<ParkAreaInfo>>() {}.getType();
                    activity.parkAreas= GsonUtil.getGson().fromJson(json.getString("data"), type);
                    
                    activity.extractLandAreaStrings();
                    
                    
	                
	            } catch (JSONException e) {
	                e.printStackTrace();
	            } 
	    }
}
