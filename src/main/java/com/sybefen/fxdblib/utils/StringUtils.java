/*
 * Treats null, the empty string and the literal text "null" as empty.
 */
package com.sybefen.fxdblib.utils;

public class StringUtils {

	/**
	 * null、空串或 "null" 都视为空
	 */
	public static Boolean isNullString(String source) {
		if (source == null || source.length() <= 0 || source.equals("null")) {
			return true;
		} else {
			return false;
		}
	}
}
