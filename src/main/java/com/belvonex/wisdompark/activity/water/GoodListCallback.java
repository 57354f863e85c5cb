package com.belvonex.wisdompark.activity.water;

import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import util.LogUtil;

import app.util.MessageUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles brand list pages. refresh true means a pull-down reload, and false means a next-page
 * load.
 */
class GoodListCallback extends RequestCallBack<String> {
	final WaterServiceActivity activity;
	final boolean refresh;

	GoodListCallback(WaterServiceActivity paramWaterServiceActivity,
			boolean paramBoolean) {
		this.activity = paramWaterServiceActivity;
		this.refresh = paramBoolean;
	}

	/**
	 * 失败时执行
	 */
	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		LogUtil.log("info/error", "" + paramString);
		if (this.refresh) {
			activity.pullToRefresh.onHeaderRefreshFinish();
			// 0 is View.VISIBLE and 8 is View.GONE.
			activity.noDataLayout.setVisibility(0);
			activity.gridOrder.setVisibility(8);
		} else{
			// Undo the page increment made before the load, so the next pull asks for the same
			// page again.
			activity.pageNo--;
			activity.pullToRefresh.onFooterLoadFinish();
		}
		if (activity.goodsList.size() == 0) {
			activity.noDataLayout.setVisibility(0);
			activity.gridOrder.setVisibility(8);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> paramResponseInfo) {
		 try {
			LogUtil.log("info/brandQuery", " responseInfo="+(String)paramResponseInfo.result);
			JSONObject localJSONObject = new JSONObject((String) paramResponseInfo.result);
			// When success is not "true" the list is unchanged, but visibility and refresh state
			// are still updated below.
			if (localJSONObject.getString("success").equals("true")) {
				Type localType = new GoodListTypeToken(this).getType();
				
				//转化为 实体类列表
				List localList = (List) new Gson().fromJson(
						localJSONObject.getString("data"), localType);
				if (this.refresh) {//重新加载
					activity.showGoods(localList, this.refresh);
				} else {
					// An empty next page only shows a message. pageNo is not rolled back here.
					if ((localList == null) || (localList.size() <= 0)) {
						//不能加载更多数据
						MessageUtil.showInfo(this.activity, "暂无更多数据!");
					}else
						activity.showGoods(localList, this.refresh);
				}

			}

			//判断  是否 有数据 
			if (activity.goodsList.size() > 0) {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.gridOrder.setVisibility(View.VISIBLE);
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.gridOrder.setVisibility(View.GONE);
			}
			
			if (refresh) {
				activity.pullToRefresh.onHeaderRefreshFinish();
			} else {
				activity.pullToRefresh.onFooterLoadFinish();
			}
		} catch (Exception e) {
			// Any exception also skips the onHeaderRefreshFinish and onFooterLoadFinish calls
			// above.
			e.printStackTrace();
		}
	}
}
