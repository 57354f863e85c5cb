/*
 * Handles the goods-list response for WaterServiceActivity, either as a full reload (refresh true)
 * or as a next-page load (refresh false). On success it parses the "data" array through
 * GoodListTypeToken and passes the goods to activity.showGoods, or shows a no-more-data notice
 * when a next page comes back empty. Both outcomes then switch between noDataLayout and gridOrder
 * by the size of activity.goodsList, and close the matching header or footer indicator.
 */
package com.belvonex.wisdompark.activity.water;

import android.view.View;

import com.belvonex.wisdompark.bean.WaterGood;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import util.LogUtil;

import app.util.MessageUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class GoodListCallback extends RequestCallBack<String> {
	final WaterServiceActivity activity;
	final boolean refresh;

	GoodListCallback(WaterServiceActivity activity,
			boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	/**
	 * 失败时执行
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("info/error", "" + msg);
		if (this.refresh) {
			activity.pullToRefresh.onHeaderRefreshFinish();
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.gridOrder.setVisibility(View.GONE);
		} else{
			// A failed next-page load moves activity.pageNo back by one step before the footer
			// indicator is closed.
			activity.pageNo--;
			activity.pullToRefresh.onFooterLoadFinish();
		}
		if (activity.goodsList.size() == 0) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.gridOrder.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		 try {
			LogUtil.log("info/brandQuery", " responseInfo="+responseInfo.result);
			JSONObject json = new JSONObject(responseInfo.result);
			// success is compared as the string "true". Any other value skips the list update, but
			// the visibility and indicator steps below still run.
			if (json.getString("success").equals("true")) {
				Type listType = new GoodListTypeToken(this).getType();
				
				//转化为 实体类列表
				List<WaterGood> goods = new Gson().fromJson(
						json.getString("data"), listType);
				// A reload passes the list on even when it is empty. A next-page load with a null
				// or empty list only shows the notice and leaves the shown goods as they are.
				if (this.refresh) {//重新加载
					activity.showGoods(goods, this.refresh);
				} else {
					if ((goods == null) || (goods.size() <= 0)) {
						//不能加载更多数据
						MessageUtil.showInfo(this.activity, "暂无更多数据!");
					}else
						activity.showGoods(goods, this.refresh);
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
			e.printStackTrace();
		}
	}
}
