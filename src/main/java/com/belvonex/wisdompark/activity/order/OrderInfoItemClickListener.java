/*
 * Opens the detail screen for a tapped order in the list. The order is logged, and the intent
 * carries its id and type under the keys "orderId" and "orderType" to OrderInfoDetailActivity.
 */
package com.belvonex.wisdompark.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvonex.wisdompark.activity.me.InformActivity;
import com.belvonex.wisdompark.bean.OrderInfo;
import util.LogUtil;

class OrderInfoItemClickListener implements AdapterView.OnItemClickListener
{
	final OrderInfoActivity activity;

	OrderInfoItemClickListener(OrderInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id)
	{
		// The row position is used unchanged as an index into orderList, so the adapter must show
		// that list in the same order.
		OrderInfo order = this.activity.orderList.get(position);
		LogUtil.debug(InformActivity.class, "-----------------------"
				+ order.toString());
		Intent intent = new Intent();
		intent.setClass(this.activity.currentActivity,
				OrderInfoDetailActivity.class);
		intent.putExtra("orderId", order.getOrderId());
		intent.putExtra("orderType", order.getOrderType());

		this.activity.currentActivity.startActivity(intent);
	}
}
