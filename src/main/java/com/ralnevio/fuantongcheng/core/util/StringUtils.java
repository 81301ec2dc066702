package com.ralnevio.fuantongcheng.core.util;

public class StringUtils {

	/**
	 * Null, "" and blank text count as empty.
	 */
	public static boolean isEmpty(CharSequence text) {
		return text == null || text.toString().trim().length() == 0;
	}
}
