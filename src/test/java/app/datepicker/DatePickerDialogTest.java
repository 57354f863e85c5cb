package app.datepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.other.MyServicesActivity;

public class DatePickerDialogTest extends ParkTestCase {

	/** Turns the wheel to value, as the user's swipe does. */
	private static void spin(DatePickerDialog dialog, int id, int value) {
		NumberPicker picker = dialog.getContentView().findViewById(id);
		int old = picker.getValue();
		picker.setValue(value);
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
	}

	@Test
	public void pickedYearThenMonthComesBackWithThatYear() {
		MyServicesActivity host = start(MyServicesActivity.class);
		DatePickerDialog dialog = new DatePickerDialog(host, "2015/01/31", 2);
		String[] picked = new String[1];
		dialog.setOnDateSelectListener(date -> picked[0] = date);
		dialog.showAtLocation((View) host.findViewById(R.id.ll_view_title), Gravity.CENTER, 0, 20);
		spin(dialog, R.id.np_year, 2012);
		spin(dialog, R.id.np_month, 2);
		assertEquals(29, ((NumberPicker) dialog.getContentView().findViewById(R.id.np_day)).getMaxValue());
		dialog.getContentView().findViewById(R.id.dialogDate_bt_ok).performClick();
		assertEquals("2012/02/01", picked[0]);
	}
}
