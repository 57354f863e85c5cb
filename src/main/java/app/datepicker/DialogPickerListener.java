/*
 * Keeps the dialog's calendar in step with the picker. Every callback writes all five values into
 * it and redraws the title from its time.
 */
package app.datepicker;

import java.util.Calendar;

class DialogPickerListener implements DateTimePicker.OnDateTimeChangedListener {
    private final DatePickerDialog dialog;

    DialogPickerListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateTimeChanged(DateTimePicker dateTimePicker, int year, int monthOfYear,
                                  int dayOfMonth, int hour, int minute) {
        dialog.calendar.set(Calendar.YEAR, year);
        // Picker months run from 1 to 12 but Calendar.MONTH counts from 0, so April arrives as 4
        // and is stored as 3.
        dialog.calendar.set(Calendar.MONTH, monthOfYear - 1);
        dialog.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        dialog.calendar.set(Calendar.HOUR_OF_DAY, hour);
        dialog.calendar.set(Calendar.MINUTE, minute);
        dialog.calendar.set(Calendar.SECOND, 0);
        dialog.updateTitle(dialog.calendar.getTimeInMillis());
    }
}
