/*
 * Hands the dialog's calendar, formatted as yyyy/MM/dd, to its select listener when OK is tapped.
 * It does nothing when no listener is set and does not dismiss the dialog.
 */
package app.datepicker;

import android.view.View;

class OkClickListener implements android.view.View.OnClickListener {

    private final DatePickerDialog dialog;

    OkClickListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.selectListener != null) {
            dialog.selectListener.onDateSelected(DatePickerDialog.formatDate(dialog.calendar.getTimeInMillis()));
        }
    }
}
