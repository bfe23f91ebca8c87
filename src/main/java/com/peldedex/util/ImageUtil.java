/*
 * Loads LWUIT images from classpath paths or HTTP URLs, keeping an optional static cache keyed by
 * the exact URL string.
 */
package com.peldedex.util;

import com.sun.lwuit.Image;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class ImageUtil {
	private static Hashtable cache = new Hashtable();

	public static Image getImage(String url, boolean shouldCache) {
		Image i = null;

		// A cached image is returned even when shouldCache is false, and is put into the cache
		// again only when shouldCache is true.
		i = (Image) cache.get(url);
		if (i == null) {
			InputStream is = null;
			HttpConnection connection = null;
			try {
				if (url.startsWith("/")) {
					i = Image.createImage(url);
				} else {
					connection = (HttpConnection) Connector.open(StringUtil
							.replace(url, " ", "%20"));
					connection.setRequestMethod(HttpConnection.GET);
					connection.setRequestProperty("Content-Length", "0");
					connection.setRequestProperty("Connection", "close");
					connection.setRequestProperty("Pragma", "no-cache");
					connection.setRequestProperty("Content-Language", "en-US");

					is = connection.openInputStream();
					i = Image.createImage(is);
				}
			} catch (OutOfMemoryError oome) {
				i = null;
				System.out.print(oome.toString());
				System.gc();
				System.gc();
			} catch (IOException io) {
				System.out.print(io.toString());
			} catch (Exception e) {
				System.out.print(e.toString());
			} finally {
				// The stream is closed before the connection, and close errors are printed rather
				// than thrown.
				try {
					if (is != null) {
						is.close();
						is = null;
					}
					if (connection != null) {
						connection.close();
						connection = null;
					}
				} catch (Exception e) {
					System.out.print(e.toString());
				}
			}
		}

		if (shouldCache && (i != null)) {
			cache.put(url, i);
		}

		return i;
	}
}
