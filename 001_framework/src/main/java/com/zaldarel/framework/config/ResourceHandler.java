/*
 * Gives a resource's location and opens its content as a stream.
 */
package com.zaldarel.framework.config;

import java.io.InputStream;

public interface ResourceHandler {
	
	String getLocation();
	
	InputStream getStream() throws ResourceException;
}
