/*
 * Static date helpers that build a new SimpleDateFormat on every call, using the default locale
 * and time zone. The several format and current-date methods are aliases for one another.
 * shiftDate chains parse, Calendar.add and format, so its result uses the same pattern as its
 * input.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化工具类
 */
public class DateFormatter {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String currentDate(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    /**
     * 无法解析时为null
     */
    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 把date按Calendar字段field移动amount，如 ("2016-03", "yyyy-MM", Calendar.MONTH, -1) 得 "2016-02"
     */
    public static String shiftDate(String date, String pattern, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, pattern));
        // Calendar.add carries into larger fields: "2016-01" shifted by MONTH -1 gives "2015-12".
        calendar.add(field, amount);
        return format(calendar.getTime(), pattern);
    }
}
