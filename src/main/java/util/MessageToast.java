/*
 * Shows msg as a short system toast; call it from a thread with a Looper, usually the main one.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/**
 * 简单提示
 */
public class MessageToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
