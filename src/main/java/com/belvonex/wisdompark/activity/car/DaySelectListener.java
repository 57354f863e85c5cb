/*
 * Stores the picked date as the activity's end date and refreshes the date labels and the end
 * calendar. It then derives day_count and the shown price from fee and closes the picker.
 */
package com.belvonex.wisdompark.activity.car;

import app.datepicker.DatePickerDialog;
import util.DateFormatter;
import app.util.MessageUtil;

/**
 * Recomputes the day count and price after a new end date is picked.
 */
class DaySelectListener implements DatePickerDialog.OnDateSelectListener {
	final RoboletPayActivity activity;

	DaySelectListener(RoboletPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String date) {
		activity.endTime = date;
		activity.tv_end_time.setText(activity.endTime);
		activity.tv_date.setText(activity.startTime + "至" + activity.endTime);
		activity.endCalendar.setTime(DateFormatter.parse(activity.endTime,
				activity.mDatePattern));

		// An end date before the start counts no days.
		if (activity.endCalendar.getTimeInMillis()
				- activity.startCalendar.getTimeInMillis() >= 0) {
			// Days are counted inclusively. An end two days after the start gives (2*86400000 +
			// 86400000) / 86400000 = 3, and the same day gives 1. Long division drops any partial
			// day.
			activity.day_count = (activity.endCalendar
					.getTimeInMillis()
					- activity.startCalendar.getTimeInMillis() + 86400000) / 86400000;
		} else {
			activity.day_count = 0;
		}
		MessageUtil.log("dayCount", "dayCount=" + activity.day_count);
		activity.tv_effect_day.setText((int) activity.day_count + "天");
		// The price is fee times whole days, e.g. fee 5.0 and 3 days shows "15.0元".
		activity.tv_privilege_money.setText(activity.fee
				* ((int) activity.day_count) + "元");
		activity.dpd.dismiss();
	}
}
