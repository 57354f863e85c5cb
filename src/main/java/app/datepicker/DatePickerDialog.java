/*
 * Shows a full-screen popup holding a DateTimePicker, a title and OK and cancel buttons. The
 * picker, DialogPickerListener, OkClickListener and CancelClickListener all work on this object.
 * Wheel changes are copied into its calendar and title, OK reports that calendar as yyyy/MM/dd,
 * and cancel dismisses.
 */
package app.datepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvonex.wisdompark.R;

import util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends PopupWindow{
    private TextView titleView;

    private Button okButton;

    private Button cancelButton;

    private DateTimePicker datePicker;

    private LinearLayout pickerContainer;

    /**
     * Package-visible so the listeners can write and read it. It starts at the current time and is
     * synced to the picker's starting values as soon as the listener is attached.
     */
    Calendar calendar = Calendar.getInstance();

    private Context context;

    public DatePickerDialog(Context context,String date,int rangeMode){
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.view_date_dialog, null);
        this.setContentView(contentView);

        // 设置PopupWindow的宽高
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);

        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // 刷新状态
        this.update();

        pickerContainer=(LinearLayout) contentView.findViewById(R.id.dialogDate_pickerLayout);
        titleView=(TextView) contentView.findViewById(R.id.dialogDate_tv_title);
        okButton=(Button) contentView.findViewById(R.id.dialogDate_bt_ok);
        cancelButton=(Button) contentView.findViewById(R.id.dialogDate_bt_cancel);
        LogUtil.log(DatePickerDialog.class, "SelectDialog_date="+date);
        datePicker =new DateTimePicker(context,date,rangeMode);
        // Attaching fires the listener immediately, so the calendar and title match the picker
        // before any wheel moves.
        datePicker.setOnDateTimeChangedListener(new DialogPickerListener(this));
        pickerContainer.addView(datePicker);
        okButton.setOnClickListener(new OkClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        // Then replaces that title with the normalized input string, also in yyyy/MM/dd.
        updateTitle(normalizeDate(date));
    }

    public interface OnDateSelectListener {
        public void onDateSelected(String date);
    }

    OnDateSelectListener selectListener;

    public static String formatDate(Long timeMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return dateFormat.format(timeMillis);
    }

    /**
     * Round-trips the string through a lenient yyyy/MM/dd parse, so day 30 of month 2 in a leap
     * year rolls over to day 1 of month 3, and single-digit months and days gain a leading zero. A
     * string that fails to parse yields today's date.
     */
    public static String normalizeDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            date = dateFormat.format(dateFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            date = dateFormat.format(new Date());
        }
        return date;
    }

    /**
     * Called by DialogPickerListener with calendar millis; the private String overload takes text
     * that is already formatted.
     */
    void updateTitle(Long timeMillis) {
        titleView.setText(formatDate(timeMillis));
    }

    private void updateTitle(String text){
        titleView.setText(text);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.selectListener = listener;
    }
}
