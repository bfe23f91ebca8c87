/*
 * Contract for consumers that read a CustomInputStream, then release resources through close.
 */
package com.peldedex.util;

public interface ResultParser {
	public void parse( CustomInputStream is ) throws OutOfMemoryError, Exception;
	public void close() throws Exception;
}
