/*
 * Runs HttpUtil against a local HTTP server started once for the class. The server's handler
 * records what each request carried and answers with a session cookie and a body numbered by the
 * count of requests seen. The static cookie and Basic credentials are reset after every test. The
 * record is also cleared, so each test's first answer is "answer 1". The last test loads HttpUtil
 * through the emulator's MIDlet class loader to read a bundled resource.
 */
package com.peldedex.util;

import static org.junit.Assert.*;

import com.sun.lwuit.Phone;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.classloader.MIDletClassLoader;
import org.microemu.app.util.MIDletResourceLoader;

public class HttpUtilTest {
    static HttpServer server;
    static String url;
    // what the server saw: method, Cookie, Authorization, body
    static final List<String> seen = new ArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Absent headers are recorded as the word null and an empty body as nothing, so a
            // plain GET reads "GET null null " with a trailing space.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Cookie") + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(readAll(exchange.getRequestBody()), "UTF-8"));
            // seen.size() already counts this request, so the first response sets session=s1 and
            // says "answer 1".
            exchange.getResponseHeaders().add("Set-Cookie", "session=s" + seen.size() + "; Path=/");
            byte[] body = ("answer " + seen.size()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/x";
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1;) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @After
    public void forget() {
        seen.clear();
        HttpAbstractUtil.setCookie(null);
        HttpAbstractUtil.setBasicAuthentication("", "");
    }

    @Test
    public void getReturnsTheResponse() throws Exception {
        assertEquals("answer 1", new HttpUtil().doGet(url));
        assertEquals("GET null null ", seen.get(0));
    }

    @Test
    public void cookieIsKeptAndSentBack() throws Exception {
        new HttpUtil().doGet(url);
        // Only the name=value part of Set-Cookie is expected to be kept; "; Path=/" is dropped.
        assertEquals("session=s1", HttpAbstractUtil.getCookie());
        new HttpUtil().doPost(url);
        assertEquals("POST session=s1 null ", seen.get(1));
    }

    @Test
    public void basicAuthorizationIsEncoded() throws Exception {
        HttpAbstractUtil.setBasicAuthentication("Aladdin", "open sesame");
        new HttpUtil().doGet(url);
        // Basic authentication sends the name and password joined by a colon and Base64-encoded.
        // The two short inputs check the padding: two '=' for one byte, one for two bytes.
        assertEquals("GET null Basic QWxhZGRpbjpvcGVuIHNlc2FtZQ== ", seen.get(0));
        assertEquals("YQ==", new Base64().encode("a".getBytes()));
        assertEquals("YWI=", new Base64().encode("ab".getBytes()));
    }

    @Test
    public void postSendsItsBodyOrTheDataAfterTheCommaOrPipe() throws Exception {
        assertEquals("answer 1", new HttpUtil().doPost(url, null, "a=1&b=2".getBytes()));
        assertEquals("POST null null a=1&b=2", seen.get(0));
        // Text after a comma or pipe in the URL is expected to go as the POST body and not in the
        // path.
        new HttpUtil().doPost(url + ",c=3");
        assertEquals("POST null null c=3", seen.get(1));
        new HttpUtil().doPost(url + "|d=4");
        // The cookie here comes from the second response, s2. The comma request went without one,
        // though the first response had set s1.
        assertEquals("POST session=s2 null d=4", seen.get(2));
    }

    @Test
    public void getInputStreamReadsTheUrl() throws Exception {
        assertEquals("answer 1", new String(readAll(HttpUtil.getInputStream(url)), "UTF-8"));
    }

    /**
     * A "/" path is read from the bundled resources. On the phone String.class finds them;
     * the emulator's class loader hands Class.getResourceAsStream to the MIDlet's resources,
     * so HttpUtil is loaded through it, as the emulator loads the app.
     */
    @Test
    public void slashPathReadsTheBundledResource() throws Exception {
        MIDletClassLoader loader = new MIDletClassLoader(getClass().getClassLoader());
        loader.disableClassPreporcessing(org.microemu.Injected.class);
        loader.addURL(new File("target/classes").toURI().toURL());
        MIDletResourceLoader.classLoader = loader;
        Class<?> http = loader.loadClass("com.peldedex.util.HttpUtil");
        // Checks that the loader defined HttpUtil itself from target/classes instead of handing
        // the class to its parent.
        assertSame(loader, http.getClassLoader());
        // Reflection is needed because this HttpUtil class is not the one the test was compiled
        // against. The PNG signature's first byte is expected as char 0x89, one char per byte.
        String png = (String) http.getMethod("doGet", String.class).invoke(http.newInstance(), "/res/arrow.PNG");
        assertTrue(png.startsWith("\u0089PNG"));
        InputStream in = (InputStream) http.getMethod("getInputStream", String.class).invoke(null, "/res/arrow.PNG");
        assertEquals(0x89, in.read());
    }
}
