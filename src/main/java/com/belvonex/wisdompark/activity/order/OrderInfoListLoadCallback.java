/*
 * Handles one page of the order list, from either a pull-down refresh (isRefresh true) or a
 * next-page load. Success parses "data" into OrderInfo objects with yyyy-MM-dd HH:mm:ss dates and
 * passes them to refreshOrderList with the same flag. Failure shows the error. Both paths end the
 * matching header or footer animation and then switch between the empty layout and the list.
 */
package com.belvonex.wisdompark.activity.order;

import android.view.View;

import com.belvonex.wisdompark.bean.OrderInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;
import com.ab.lym.util.GsonUtil;

class OrderInfoListLoadCallback extends RequestCallBack<String>
{
	final OrderInfoActivity activity;
	final boolean isRefresh;

	OrderInfoListLoadCallback(OrderInfoActivity activity, boolean isRefresh)
	{
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onFailure(HttpException httpException, String error)
	{
		MessageUtil.showToastMessage(this.activity, error);
		if (isRefresh)
		{
			this.activity.pullToRefreshView.onHeaderRefreshFinish();
		} else
		{
			// A failed next-page load takes pageIndex back one step, for example from 3 to 2. A
			// failed refresh leaves pageIndex as it is.
			this.activity.pageIndex -= 1;
			this.activity.pullToRefreshView.onFooterLoadFinish();
		}
		// When nothing has ever loaded, the empty layout is shown and the list is hidden.
		if (this.activity.orderList.size() == 0)
		{
			this.activity.noDataLayout.setVisibility(View.VISIBLE);
			this.activity.informListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		// Parse errors, including a missing "data" key, are printed and then handled as a failure.
		try
		{
			Type listType = new OrderInfoListTypeToken(this).getType();
			JSONObject json = new JSONObject(
					responseInfo.result);
			String data = json.getString("data");

			List<OrderInfo> orderList = GsonUtil
					.getDateFormatGson("yyyy-MM-dd HH:mm:ss").fromJson(data,
							listType);
			if (isRefresh)
			{
				// An empty refresh result keeps the current list on screen instead of clearing it.
				if (orderList.size() != 0)
				{
					this.activity.refreshOrderList(orderList, true);
				}
				this.activity.pullToRefreshView.onHeaderRefreshFinish();
			} else
			{
				if ((orderList != null) && (orderList.size() > 0))
				{
					this.activity.refreshOrderList(orderList, false);
				} else
				{
					// An empty or null page shows a no-more-data toast and adds nothing to the
					// list.
					MessageUtil.showToastMessage(this.activity.currentActivity,
							"暂无更多数据");
				}
				this.activity.pullToRefreshView.onFooterLoadFinish();
			}
			// The empty or list state is decided from activity.orderList after merging, not from
			// this page alone.
			if (this.activity.orderList.size() <= 0)
			{
				this.activity.noDataLayout.setVisibility(View.VISIBLE);
				this.activity.informListView.setVisibility(View.GONE);
			} else
			{
				this.activity.noDataLayout.setVisibility(View.GONE);
				this.activity.informListView.setVisibility(View.VISIBLE);
			}
			if (isRefresh)
			{
				this.activity.pullToRefreshView.onHeaderRefreshFinish();
				return;
			}
			this.activity.pullToRefreshView.onFooterLoadFinish();
			return;
		} catch (Exception e)
		{
			e.printStackTrace();
			// A parse error reuses onFailure with a null exception and a data-error message, so a
			// failed next-page load also rolls back pageIndex.
			onFailure(null, "数据错误!");
		}
	}
}
