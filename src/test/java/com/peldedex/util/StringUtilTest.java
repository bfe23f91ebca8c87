/*
 * Checks the string helpers: splitting, replacing, HTML stripping, entity decoding, URL encoding
 * and detection, interning, and breaking text into lines that fit a font's width.
 */
package com.peldedex.util;

import static org.junit.Assert.*;

import com.sun.lwuit.Phone;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class StringUtilTest {
    @Test
    public void splitAndReplace() {
        // Two separators in a row give an empty piece.
        assertArrayEquals(new String[] {"a", "b", "", "c"}, StringUtil.split("a, b, , c", ", "));
        assertEquals("a--b--c", StringUtil.replace("aXbXc", "X", "--"));
        // A replacement holding the target is not scanned again, so "X" to "XX" is applied once
        // per match.
        assertEquals("aXXb", StringUtil.replace("aXb", "X", "XX"));
        assertEquals("ab", StringUtil.replace("aXb", "X", null));
        assertNull(StringUtil.replace(null, "X", "Y"));
    }

    @Test
    public void removeHtmlTakesOutCdataTagsAndEntities() {
        // Tags and the CDATA markers go and entities are decoded; the closing paragraph becomes a
        // line break.
        assertEquals("Save 10% & more.\nNow", StringUtil.removeHtml("<![CDATA[<p>Save <b>10%</b> &amp; more.</p>Now]]>"));
        assertEquals("one\ntwo\nthree", StringUtil.removeHtml("one<br/>two<br>three"));
        assertEquals("a < b", StringUtil.removeHtml("a &lt; b"));
        assertEquals("open <tag", StringUtil.removeHtml("open <tag"));
        String escaped = "&lt;p&gt;It&amp;#39;s&lt;/p&gt;";
        assertEquals("It's", StringUtil.removeHtml(StringUtil.removeHtml(StringUtil.removeHtml(escaped))));
    }

    @Test
    public void decodeEntities() {
        assertEquals("<>\"'' & \u00a3 -...", StringUtil.decodeEntities("&lt;&gt;&quot;&#39;&#8217; &amp; &#163; &#8211;&#8230;"));
        assertEquals("it's", StringUtil.decodeEntities("it\u00e2\u0080\u0099s"));
        // Decoding runs once: "&amp;quot;" and "&#38;#39;" each lose one level and are not decoded
        // again.
        assertEquals("&quot;a&quot; &#39;", StringUtil.decodeEntities("&amp;quot;a&amp;quot; &#38;#39;"));
    }

    @Test
    public void urlEncodeIsUrlAndIntern() {
        // Space, slash and newline are percent-encoded, as are the UTF-8 bytes of non-ASCII
        // characters, in lower-case hex; the surrogate pair gives four bytes.
        assertEquals("a%20b%2f%0a%c3%bc%e2%82%ac%f0%9f%92%b0", StringUtil.urlEncode("a b/\n\u00fc\u20ac\ud83d\udcb0"));
        assertNull(StringUtil.urlEncode(null));
        assertTrue(StringUtil.isURL("http://x") && StringUtil.isURL("www.x") && StringUtil.isURL("x.org"));
        assertFalse(StringUtil.isURL("ftp://x"));
        String first = StringUtil.internString(new String("tip"));
        assertSame(first, StringUtil.internString(new String("tip")));
    }

    @Test
    public void formatMessageChopsToTheWidth() throws Exception {
        Phone.start();
        Font font = Font.getDefaultFont();
        int width = font.stringWidth("one two");
        // The width is exactly that of "one two", so those words fill the first line and "three"
        // moves to the next.
        assertArrayEquals(new String[] {"one two", "three"}, StringUtil.chopStrings("one two three", " ", font, width));
        assertArrayEquals(new String[] {"short", "one two", "three", "a", "b"},
                StringUtil.formatMessage(new Object[] {"short", "one two three", "a\nb"}, " ", width, font, false));
    }
}
