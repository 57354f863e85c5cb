/*
 * Tab listener for CarPayRecordActivity. Both tabs post an empty "/gainCar" request: the
 * month-detail tab is answered by MonthDetailCallback and the month-state tab by
 * MonthStateCallback. Any other id does nothing.
 */
package com.belvonex.wisdompark.activity.car;

import android.widget.RadioGroup;

import com.belvonex.wisdompark.R;
import com.lidroid.xutils.http.RequestParams;

class PayRecordCheckListener implements RadioGroup.OnCheckedChangeListener {
	final CarPayRecordActivity activity;

	PayRecordCheckListener(CarPayRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.payRecord_rb_month_detail) {
			RequestParams req = new RequestParams();
			activity.helper.postRequest("/gainCar", req,
					new MonthDetailCallback(PayRecordCheckListener.this));
		} else if (checkedId == R.id.payRecord_rb_month_state) {
			RequestParams req = new RequestParams();
			activity.helper.postRequest("/gainCar", req,
					new MonthStateCallback(PayRecordCheckListener.this));

		}
	}
}
