package com.zaldarel.framework.exception;

/**
 * Thrown when a business argument that must be given is missing.
 */
public class MustArgumentBusinessException extends RuntimeException {

	public MustArgumentBusinessException(String message) {
		super(message);
	}

	public static MustArgumentBusinessException getInstance(String message) {
		return new MustArgumentBusinessException(message);
	}
}
