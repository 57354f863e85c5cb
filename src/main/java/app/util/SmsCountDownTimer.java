package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.Button;

import com.belvonex.wisdompark.R;

/**
 * 短信验证码计时操作
 */
public class SmsCountDownTimer extends CountDownTimer {

    /**
     * Captured at construction so onFinish can restore it after the ticks replace it with the gray
     * border.
     */
    private Drawable originalBackground;

    private Context context;
    private Button button;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public SmsCountDownTimer(long millisInFuture, long countDownInterval, Context context, Button button) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.button = button;

        this.originalBackground = this.button.getBackground();
    }

    /**
     * Callback fired when the time is up.
     */
    @Override
    public void onFinish() {
        button.setText(this.context.getResources().getString(R.string.message_re_verifCode));
        if (null != originalBackground)
            button.setBackgroundDrawable(originalBackground);
        button.setTextColor(this.context.getResources().getColor(R.color.white));

        button.setClickable(true);
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // The button stays unclickable for the whole countdown and becomes clickable again only in
        // onFinish.
        button.setClickable(false);
        button.setBackgroundResource(R.drawable.border_round_gray);
        button.setTextColor(this.context.getResources().getColor(R.color.white));
        // Truncates to whole seconds, e.g. 59,980 ms left shows 59, so a 60 s timer starts showing
        // 59.
        int val = (int)(millisUntilFinished / 1000);
        // The string resource is formatted with one int argument, the seconds left.
        button.setText(String.format(this.context.getResources().getString(R.string.message_send_can), val));
    }
}
