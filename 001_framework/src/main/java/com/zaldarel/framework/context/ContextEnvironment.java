package com.zaldarel.framework.context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The process-wide property store, filled by the launcher's container XML.
 */
public final class ContextEnvironment {

	private static final Properties PROPERTIES = new Properties();

	public static void put(String key, String value) {
		PROPERTIES.setProperty(key, value);
	}

	public static String getProperty(String key, String defaultValue) {
		return PROPERTIES.getProperty(key, defaultValue);
	}

	/**
	 * Loads the .properties file at the path into the system properties when putToSystem, else into
	 * this store.
	 */
	public static void loadProperties(String path, boolean putToSystem) throws IOException {
		final Properties properties = new Properties();
		try(InputStream stream = new FileInputStream(path)) {
			properties.load(stream);
		}
		(putToSystem ? System.getProperties() : PROPERTIES).putAll(properties);
	}

	private ContextEnvironment() {}
}
