/*
 * Static text helpers that treat null and whitespace-only values alike.
 */
package org.lanrotra.util;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class UtilTools {

	/**
	 * 为null或去掉首尾空白后文本为空
	 */
	public static boolean isNull(Object value) {
		return value == null || value.toString().trim().length() == 0;
	}

	public static String getTrim(String value) {
		if (value == null) {
			// Null becomes empty so callers can chain string calls without checks.
			return "";
		}
		return value.trim();
	}

	/**
	 * 按分隔符拆分，每段去掉首尾空白，空段略去
	 */
	public static String[] splitStringBySplitChar(String value, String splitChar) {
		ArrayList<String> result = new ArrayList<String>();
		if (isNull(value)) {
			return new String[0];
		}
		// Pattern.quote makes splitChar literal; for example "a, ,b,," split on "," gives ["a",
		// "b"].
		String[] pieces = value.split(Pattern.quote(splitChar));
		for (int ii = 0; ii < pieces.length; ii++) {
			if (!isNull(pieces[ii])) {
				result.add(getTrim(pieces[ii]));
			}
		}
		return result.toArray(new String[result.size()]);
	}
}
