/*
 * Static helpers the screens share: short and long toasts, Info-level logging, a connectivity
 * check, phone-number patterns, a direct-call intent, small string and date parsers, and sizing of
 * ListView and GridView to their full content. Most show and log methods are aliases that forward
 * to showMessage or log. Every show alias except showLongToast therefore gives the same short
 * toast. No state is kept; each call works only on its arguments.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 提示、日志、号码校验等常用方法
 */
public class MessageUtil {

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showNotice(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showErrorToast(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showErrorMessage(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showWarning(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showToastMessage(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showError(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showAlert(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showInfo(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void showSuccess(Context context, String msg) {
        showMessage(context, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null", so Log.i always receives a
        // non-null message.
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        log(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        log(tag, msg);
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 11位手机号，以1开头
     */
    public static boolean isPhoneNumber(String number) {
        // matches needs the whole string to fit: a 1 then ten digits, eleven characters in all.
        // Ten or twelve digits, spaces or a leading plus all fail.
        return number != null && number.matches("1\\d{10}");
    }

    public static boolean isMobileNumber(String number) {
        return isPhoneNumber(number);
    }

    /**
     * 固话：区号3-4位（可带“-”）加7-8位号码
     */
    public static boolean isLandlineNumber(String number) {
        // A 0 and two or three more digits, an optional dash, then seven or eight digits: 10 to 13
        // characters. A three-digit prefix plus seven digits with no dash makes the shortest, 10.
        return number != null && number.matches("0\\d{2,3}-?\\d{7,8}");
    }

    /**
     * Context不是Activity时以新任务拨打
     */
    public static void callPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // Starting an activity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added only in that case.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void closeActivity(Activity activity) {
        activity.finish();
    }

    /**
     * "yyyy-MM"：b在a之后时大于0
     */
    public static int compareMonth(String a, String b) {
        // Text order matches time order only while both strings keep the same zero-padded layout.
        // The sign is the reverse of a.compareTo(b).
        return b.compareTo(a);
    }

    /**
     * "yyyy/M/d" 转为 {年, 月(1起), 日}；无法解析时为今天
     */
    public static int[] parseDate(String date) {
        try {
            String[] parts = date.split("/");
            // A string with fewer than three parts, or with a non-numeric part, throws and falls
            // to the catch; any parts after the third are ignored.
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
        } catch (Exception e) {
            Calendar c = Calendar.getInstance();
            return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
        }
    }

    /**
     * "省-市-区" 拆成各部分
     */
    public static List<String> splitAddressArea(String area) {
        // The result is copied into an ArrayList because Arrays.asList is fixed-size. split drops
        // trailing empty parts, so "a-b-" gives two items.
        return new ArrayList<String>(Arrays.asList(area.split("-")));
    }

    public static String formatBrand(String name) {
        return name;
    }

    public static String formatContent(String content) {
        return content == null ? "" : content;
    }

    /**
     * 列表在ScrollView中时按各行高度之和设置高度
     */
    public static void adjustListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null)
            return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED for both sides, so each freshly built
            // row reports its natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        // Dividers sit only between rows, hence count minus one: three rows of 40 px with a 1 px
        // divider give 120 + 2 = 122.
        listView.getLayoutParams().height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.requestLayout();
    }

    public static void adjustListView(ListView listView) {
        adjustListViewHeight(listView);
    }

    public static void fitListViewHeight(ListView listView) {
        adjustListViewHeight(listView);
    }

    public static void adjustGridViewHeight(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null)
            return;
        int height = 0;
        // The loop steps one row at a time and measures only that row's first cell. Seven items in
        // three columns measure items 0, 3 and 6. columns must be positive for the loop to
        // advance.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        gridView.getLayoutParams().height = height;
        gridView.requestLayout();
    }
}
