// Stand-in for com.ab.lym's IdCardUtil: checks Chinese resident ID numbers (15 and 18 digits).
package com.ab.lym.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IdCardUtil {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	/** 15 digits with a valid birth date yyMMdd (19yy) at positions 7-12. */
	public static boolean isValid15(String id) {
		return id != null && id.matches("\\d{15}") && isDate("19" + id.substring(6, 12));
	}

	/** 17 digits with a valid birth date yyyyMMdd at positions 7-14, then the right check digit. */
	public static boolean isValid18(String id) {
		if (id == null || !id.matches("\\d{17}[\\dXx]") || !isDate(id.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	private static boolean isDate(String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			Date date = format.parse(yyyyMMdd);
			return !date.after(new Date()) && yyyyMMdd.compareTo("1900") > 0;
		} catch (ParseException e) {
			return false;
		}
	}
}
