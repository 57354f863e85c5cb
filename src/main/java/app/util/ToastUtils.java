/*
 * Shows short, centred toasts with a custom layout. Static state holds the last Toast and its
 * message. A repeated message shows the existing Toast again, and a different message builds a new
 * one through makeToast.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvonex.wisdompark.R;

import util.StringUtils;

/**
 * Toast工具类
 */
public class ToastUtils {

    protected static Toast toast = null;
    private static long lastShowTime = 0;
    private static long currentTime = 0;
    private static String lastMessage;


    /**
     * 显示提示内容
     *
     * @param message
     */
    public static void showToast(Context context, String message) {
        // Empty messages are ignored and leave the state unchanged.
        if (StringUtils.isEmpty(message))
            return;
        if (toast == null) {
            makeToast(context, message);
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // A different message builds a new Toast and returns early, so lastShowTime is not
            // updated on this path.
            if (!message.equals(lastMessage)) {
                makeToast(context, message);
                return;
            }
            // The same message is shown again with the existing Toast whenever the clock has moved
            // past lastShowTime.
            if (currentTime - lastShowTime > 0) {
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }


    public static void makeToast(Context context, String message) {
        //定制自己的显示布局
        View myView = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        //得到控件
        TextView text = (TextView) myView.findViewById(R.id.view_Toast_text);
        text.setText(message);
        //显示
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(myView);
        toast.show();
        // The message is recorded so that showToast can tell a repeat from a new message.
        lastMessage = message;
    }

}
