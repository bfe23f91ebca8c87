/*
 * Wraps an InputStream and forwards reads and close to it unchanged; HttpUtil hands this wrapper,
 * not the raw stream, to a ResultParser.
 */
package com.peldedex.util;

import java.io.IOException;
import java.io.InputStream;

public class CustomInputStream {
	private InputStream stream;

	public CustomInputStream(InputStream stream) {
		this.stream = stream;
	}

	public int read() throws IOException, Exception {
		return this.stream.read();
	}

	public int read(byte[] b) throws IOException, Exception {
		return this.stream.read(b);
	}

	public void close() throws IOException {
		this.stream.close();
	}
}
