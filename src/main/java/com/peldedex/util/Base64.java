/*
 * Encodes bytes as Base64 text, three input bytes to four characters; a last group of one or two
 * bytes is zero-filled, and its missing output characters become '='.
 */
package com.peldedex.util;

/**
 * Base64 encoding (RFC 2045 alphabet, padded with '='), for Basic authorization.
 */
public class Base64 {
	private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	public String encode(byte[] data) {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < data.length; i += 3) {
			int n = (data[i] & 0xFF) << 16;
			if (i + 1 < data.length) n |= (data[i + 1] & 0xFF) << 8;
			if (i + 2 < data.length) n |= data[i + 2] & 0xFF;
			out.append(ALPHABET.charAt((n >> 18) & 63));
			out.append(ALPHABET.charAt((n >> 12) & 63));
			// Example: the bytes 0x4D 0x61 give n = 0x4D6100, which yields the characters T, W and
			// E and then one '='.
			out.append(i + 1 < data.length ? ALPHABET.charAt((n >> 6) & 63) : '=');
			out.append(i + 2 < data.length ? ALPHABET.charAt(n & 63) : '=');
		}
		return out.toString();
	}
}
