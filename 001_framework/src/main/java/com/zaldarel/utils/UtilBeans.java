package com.zaldarel.utils;

public final class UtilBeans {

	/**
	 * A new instance through the no-argument constructor.
	 */
	public static <T> T instance(Class<T> clazz) throws ReflectiveOperationException {
		return clazz.getDeclaredConstructor().newInstance();
	}

	private UtilBeans() {}
}
