/*
 * Static text helpers for blank checks, two-decimal money display, and masking phone numbers and
 * names.
 */
package util;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null、空白或"null"都算空
     */
    public static boolean isEmpty(String str) {
        // Only an exact lowercase "null" counts as empty; " null " with spaces does not.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * null为""，其余按原样显示
     */
    public static String toDisplayText(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * 保留两位小数，如 "12.50"
     */
    public static String formatMoney(double money) {
        // Rounds half-up using the default locale: 12.5 gives "12.50" and 3.456 gives "3.46".
        return String.format("%.2f", money);
    }

    public static String formatAmount(double money) {
        return formatMoney(money);
    }

    public static String formatPrice(double price) {
        return formatMoney(price);
    }

    /**
     * 11位手机号，以1开头
     */
    public static boolean isPhoneNumber(String phone) {
        // matches tests the whole string, so surrounding spaces or a +86 prefix fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 138****1234
     */
    public static String maskPhoneNumber(String phone) {
        // Null or shorter input is returned unmasked, with null turned into "".
        if (phone == null || phone.length() < 11)
            return nullToEmpty(phone);
        // Keeps the first three characters and everything from the eighth on: "13812341234" gives
        // "138****1234".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatPhoneNumber(String phone) {
        return maskPhoneNumber(phone);
    }

    /**
     * 姓名只显示最后一个字，如 "*三"
     */
    public static String maskName(String name) {
        if (isEmpty(name))
            return "";
        StringBuilder sb = new StringBuilder();
        // Adds one star for every character except the last, so "abc" gives "**c" and a
        // one-character name stays as it is.
        for (int i = 1; i < name.length(); i++)
            sb.append('*');
        return sb.append(name.charAt(name.length() - 1)).toString();
    }
}
