/*
 * Holds the cookie and Basic credentials as static fields, so every HttpUtil instance shares them
 * and each setter affects all later requests.
 */
package com.peldedex.util;

public abstract class HttpAbstractUtil {
	protected static String cookie;

	protected static String username = "";
	protected static String password = "";

	public static String getCookie() {
		return cookie;
	}

	public static void setCookie(String cookie) {
		HttpAbstractUtil.cookie = cookie;
	}

	public static void setBasicAuthentication(String username, String password) {
		HttpAbstractUtil.username = username;
		HttpAbstractUtil.password = password;
	}
}
