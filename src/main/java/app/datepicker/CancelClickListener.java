/*
 * Closes the date popup on tap without calling its select listener, so the chosen value is not
 * reported.
 */
package app.datepicker;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {

    private final DatePickerDialog dialog;

    CancelClickListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
