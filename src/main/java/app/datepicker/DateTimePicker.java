/*
 * Five NumberPicker wheels for year, month, day, hour and minute, built from a yyyy/MM/dd string
 * and a year range mode. The constructor parses the string into the year-to-minute fields and then
 * sets up the wheels from them. Each wheel change reaches a PickerValueListener, which updates the
 * matching field, re-bounds the day wheel on year or month changes, and passes all five values to
 * the single OnDateTimeChangedListener.
 */
package app.datepicker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.belvonex.wisdompark.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePicker extends FrameLayout {

	private Calendar calendar;

	private int year;

	private int month;

	private int day;

	private int hour;

	private int minute;

	private NumberPicker yearPicker;

	private NumberPicker monthPicker;

	private NumberPicker dayPicker;

	private NumberPicker hourPicker;

	private NumberPicker minutePicker;

	private OnDateTimeChangedListener dateTimeListener;

	private String initDate;

	/**
	 * 0：1920年--今年后推50年；1：今年--今年后推50年；2：1920年--今年
	 */
	private int rangeMode;

	public DateTimePicker(Context context, String date, int rangeMode) {
		super(context);
		this.initDate = date;
		this.rangeMode = rangeMode;

		// Must run before initPickers, which sets each wheel from the fields filled here.
		parseInitDate(this.initDate);
		initPickers(context, this.rangeMode);
	}

	/**
	 * Blank input as isBlank defines it, or text that fails the parse, gives the current date and
	 * time. A parsed date gives that day at 00:00, so the hour and minute wheels start at zero.
	 * The parse is lenient, so month 13 rolls into January of the next year.
	 */
	private void parseInitDate(String initDate) {
		if (isBlank(initDate)) {
			calendar = Calendar.getInstance();
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			try {
				Date date = dateFormat.parse(initDate);
				calendar = Calendar.getInstance();
				calendar.setTime(date);
			} catch (Exception e) {
				e.printStackTrace();
				calendar = Calendar.getInstance();
			}
		}
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so March, returned as 2, is stored as 3.
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
	}

	private void initPickers(Context context, int rangeMode) {
		inflate(context, R.layout.view_date_picker, this);
		int nowYear = Calendar.getInstance().get(Calendar.YEAR);

		yearPicker = (NumberPicker) findViewById(R.id.np_year);
		// Bounds depend on the current year Y, not on the initial date. Mode 0 spans 1920 to Y+50,
		// mode 1 spans Y to Y+50, and mode 2 spans 1920 to Y. Any other mode sets no year range
		// here.
		if (rangeMode == 0) {
			yearPicker.setMaxValue(nowYear + 50);
			yearPicker.setMinValue(1920);
		} else if (rangeMode == 1) {
			yearPicker.setMaxValue(nowYear + 50);
			yearPicker.setMinValue(nowYear);
		} else if (rangeMode == 2) {
			yearPicker.setMaxValue(nowYear);
			yearPicker.setMinValue(1920);
		}
		yearPicker.setValue(year);
		yearPicker.setFocusable(false);
		yearPicker.setFocusableInTouchMode(false);
		// Blocking descendant focus keeps the wheel's inner text field from taking focus, so
		// values change by scrolling rather than typing; the same is done for every wheel.
		yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		yearPicker.setOnValueChangedListener(new PickerValueListener());

		monthPicker = (NumberPicker) findViewById(R.id.np_month);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		monthPicker.setValue(month);
		monthPicker.setFocusable(false);
		monthPicker.setFocusableInTouchMode(false);
		monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		monthPicker.setOnValueChangedListener(new PickerValueListener());

		dayPicker = (NumberPicker) findViewById(R.id.np_day);
		// The day range must be bounded for the starting month before the day is set, so a value
		// such as 31 fits.
		setDaysLimit(month);
		dayPicker.setValue(day);
		dayPicker.setFocusable(false);
		dayPicker.setFocusableInTouchMode(false);
		dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		dayPicker.setOnValueChangedListener(new PickerValueListener());


		hourPicker = (NumberPicker) findViewById(R.id.np_hour);
		hourPicker.setMaxValue(23);
		hourPicker.setMinValue(0);
		hourPicker.setValue(hour);
		hourPicker.setFocusable(false);
		hourPicker.setFocusableInTouchMode(false);
		hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		hourPicker.setOnValueChangedListener(new PickerValueListener());

		minutePicker = (NumberPicker) findViewById(R.id.np_minute);
		minutePicker.setMaxValue(59);
		minutePicker.setMinValue(0);
		minutePicker.setValue(minute);
		minutePicker.setFocusable(false);
		minutePicker.setFocusableInTouchMode(false);
		minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		minutePicker.setOnValueChangedListener(new PickerValueListener());
	}

	/**
	 * Does nothing, not even re-bounding the days, while no listener is set. A day of 31 in a
	 * 30-day month, or any day past February's last day in the current year, resets to 1 before
	 * the range shrinks, and the day wheel is moved to it.
	 */
	private void onMonthChanged(int month) {
		if (dateTimeListener != null) {
			// Example: the day is 31 and the month wheel moves from 3 to 4, so the day becomes 1
			// and the range becomes 1 to 30.
			if(month==4 ||month==6 ||month==9 ||month==11){
				if (day==31){
					day = 1;
				}
			}else if(month==2){
				if (day>(isLeapYear(year) ? 29 : 28)){
					day = 1;
				}
			}
			// Re-bounding before setValue keeps the adjusted day inside the new range. The
			// callback reports the month field, which the caller has already updated.
			setDaysLimit(month);
			dayPicker.setValue(day);
			dateTimeListener.onDateTimeChanged(this, year, this.month, day, hour, minute);
		}
	}

	/**
	 * Reports the fields unchanged. It is used for day, hour and minute changes, which never alter
	 * another wheel's range, and when the listener is first set.
	 */
	private void notifyDateChanged() {
		if (dateTimeListener != null) {
			dateTimeListener.onDateTimeChanged(this, year, month, day, hour, minute);
		}
	}

	/**
	 * Only sets bounds and reads the year field for February, so year must be current before
	 * calling. Months outside 1 to 12 leave the range as it was.
	 */
	private void setDaysLimit(int month) {
		if (month == 2) {
			if (isLeapYear(year)) {
				dayPicker.setMaxValue( 29);
				dayPicker.setMinValue(1);
			} else {
				dayPicker.setMaxValue( 28);
				dayPicker.setMinValue(1);
			}
		}
		if(month==1 || month==3 || month==5 || month==7 || month==8 || month==10 ||month==12){
			dayPicker.setMaxValue( 31) ;
			dayPicker.setMinValue(1);
		}else if(month==4||month==6||month==9||month==11){
			dayPicker.setMaxValue( 30) ;
			dayPicker.setMinValue(1);
		}
	}

	/**
	 * Gregorian rule: 2000 is a leap year and 1900 is not, because a century year must also divide
	 * by 400.
	 */
	public boolean isLeapYear(int year) {
		return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
	}

	/**
	 * A separate instance is attached to each picker, and the picker's view id selects the field
	 * to update. Year and month changes go through onMonthChanged so the day range is re-bounded.
	 */
	class PickerValueListener implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			switch (picker.getId()) {
			case R.id.np_year:
				year = yearPicker.getValue();
				onMonthChanged(month);
				break;
			case R.id.np_month:
				month = monthPicker.getValue();
				onMonthChanged(month);
				break;
			case R.id.np_day:
				day = dayPicker.getValue();
				notifyDateChanged();
				break;
			case R.id.np_hour:
				hour = hourPicker.getValue();
				notifyDateChanged();
				break;
			case R.id.np_minute:
				minute = minutePicker.getValue();
				notifyDateChanged();
				break;
			default:
				break;
			}
		}
	}


	/**
	 * 判断字符串是否为空（null、空白或"null"）
	 */
	public boolean isBlank(String str) {
		return (str == null) || (str.trim().length() == 0) || "null".equals(str.trim());
	}



	/**
	 * Only stores the string; the fields and wheels keep the date parsed in the constructor.
	 */
	public void setInitDate(String date){
		this.initDate = date;
	}

	/**
	 * Calls the new listener at once with the current fields, so its owner starts in step with the
	 * wheels. Passing null silences later callbacks, including the day re-bounding in
	 * onMonthChanged.
	 */
	public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
		this.dateTimeListener = listener;
		notifyDateChanged();
	}

	public interface OnDateTimeChangedListener {
		void onDateTimeChanged(DateTimePicker entity, int year, int month, int day, int hour, int minute);
	}
}
