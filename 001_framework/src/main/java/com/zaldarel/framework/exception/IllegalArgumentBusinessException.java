package com.zaldarel.framework.exception;

/**
 * Thrown when a business argument fails its condition.
 */
public class IllegalArgumentBusinessException extends RuntimeException {

	public IllegalArgumentBusinessException(String message) {
		super(message);
	}

	public static IllegalArgumentBusinessException getInstance(String message) {
		return new IllegalArgumentBusinessException(message);
	}
}
