/*
 * Static guard checks that throw business exceptions when a condition fails: the boolean checks
 * raise IllegalArgumentBusinessException, while the null, blank and empty checks raise
 * MustArgumentBusinessException, each carrying the caller's message.
 */
package com.zaldarel.framework.common;

import com.zaldarel.framework.exception.IllegalArgumentBusinessException;
import com.zaldarel.framework.exception.MustArgumentBusinessException;

import java.util.Collection;

public final class AssertBusiness {
	
	public static void isTrue(boolean express, String message) {
		if(!express) {
			throw IllegalArgumentBusinessException.getInstance(message);
		}
	}

	public static void isFalse(boolean express, String message) {
		if(express) {
			throw IllegalArgumentBusinessException.getInstance(message);
		}
	}
	
	public static void notNull(Object param, String message) {
		if(param == null) {
			throw MustArgumentBusinessException.getInstance(message);
		}
	}
	
	public static void notBlank(String param, String message) {
		// The value is trimmed before the comparison, so a string of only whitespace counts as
		// blank and fails just like null or "".
		if(param == null || "".equals(param.trim())) {
			throw MustArgumentBusinessException.getInstance(message);
		}
	}
	
	public static void notEmpty(Collection<?> collection, String message) {
		if(collection == null || collection.isEmpty()) {
			throw MustArgumentBusinessException.getInstance(message);
		}
	}
	
	private AssertBusiness() {}
}
