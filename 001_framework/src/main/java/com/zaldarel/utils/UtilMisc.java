package com.zaldarel.utils;

public final class UtilMisc {

	/**
	 * The number, or the default when the value is empty or no number.
	 */
	public static int castToInt(String value, int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch(NumberFormatException e) {
			return defaultValue;
		}
	}

	private UtilMisc() {}
}
