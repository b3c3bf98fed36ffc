package com.zaldarel.framework.config;

/**
 * Thrown when a configuration resource can't be read.
 */
public class ResourceException extends Exception {

	public ResourceException(String message, Throwable cause) {
		super(message, cause);
	}
}
