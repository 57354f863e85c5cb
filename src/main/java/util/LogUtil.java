/*
 * Wraps android.util.Log. debug and log, at info level, accept a Class, logged under its simple
 * name, or any other object through String.valueOf; d, info and logInfo forward to them. error
 * takes a plain String tag.
 */
package util;

import android.util.Log;

/**
 * 日志工具类，tag可为Class或字符串
 */
public class LogUtil {

    private static String tag(Object tag) {
        // A null tag becomes "null".
        return tag instanceof Class ? ((Class) tag).getSimpleName() : String.valueOf(tag);
    }

    public static void debug(Object tag, String msg) {
        // String.valueOf turns a null message into "null", so Log never receives null.
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(Object tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void info(Object tag, String msg) {
        log(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        log(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
