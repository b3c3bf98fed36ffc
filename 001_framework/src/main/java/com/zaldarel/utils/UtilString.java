package com.zaldarel.utils;

import java.util.ArrayList;
import java.util.List;

public final class UtilString {

	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	/**
	 * The comma-separated pieces, trimmed, blank ones dropped; an empty list for null or "".
	 */
	public static List<String> commaDelimiteToStringList(String value) {
		final List<String> list = new ArrayList<>();
		if(isEmpty(value)) {
			return list;
		}
		for(String piece : value.split(",")) {
			final String trimmed = piece.trim();
			if(!trimmed.isEmpty()) {
				list.add(trimmed);
			}
		}
		return list;
	}

	private UtilString() {}
}
