/*
 * Static text helpers that split and replace substrings, wrap text into lines that fit a Font
 * width, strip HTML tags and entities, percent-encode text and check for URL-like strings.
 * formatMessage hands long text to chopStrings, which builds on split, while removeHtml and
 * decodeEntities both build on replace. internString keeps a static table that hands back one
 * instance per distinct content.
 */
package com.peldedex.util;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class StringUtil {
    // instead of intern
    private static Hashtable m_strings = new Hashtable();

    /**
     * Cuts at each occurrence of sDelim from left to right and always returns at least one
     * element: split("a,,b", ",") gives "a", "", "b", and text without the delimiter comes back as
     * one element.
     */
    public static String[] split(String sString, String sDelim) {
        String sToken;
        String sTemp;
        int nDelimPos;
        Vector vIn = new Vector();
        /* get the positions of delim pieces */
        for (nDelimPos = sString.indexOf(sDelim); nDelimPos >= 0; nDelimPos = sString
                .indexOf(sDelim)) {
            sToken = sString.substring(0, nDelimPos);
            vIn.addElement(sToken);
            sTemp = sString.substring(nDelimPos + sDelim.length());
            sString = sTemp;
        }
        // The rest after the last delimiter is the final piece; a trailing delimiter makes it
        // empty.
        vIn.addElement(sString);
        String iss[] = new String[vIn.size()];
        if (vIn.size() > 0) {
            for (int i = 0; i < vIn.size(); i++) {
                iss[i] = (String) vIn.elementAt(i);
            }
        }
        return iss;
    }

	/**
	 * A null original is returned as is, a null target leaves the text unchanged, and a null
	 * replacement deletes each occurrence.
	 */
	public static String replace(String orginalString, String toBeReplacedString, String toBeReplacedWithString) {
		int index = -1;
        if (orginalString == null) {
            return orginalString;
        }
        if(toBeReplacedString == null){
        	return orginalString;
        }
        if(toBeReplacedWithString == null){
        	toBeReplacedWithString = "";
        }

        // The next search starts after the inserted text, so it is not rescanned: replace("x",
        // "x", "xx") finds index 0, builds "xx", then searches from 2 and stops.
        for (index = orginalString.indexOf(toBeReplacedString); index != -1; index = orginalString
                .indexOf(toBeReplacedString, index
                        + toBeReplacedWithString.length())) {
            orginalString = (new StringBuffer())
                    .append(orginalString.substring(0, index))
                    .append(toBeReplacedWithString)
                    .append(orginalString.substring(index
                            + toBeReplacedString.length())).toString();
        }

        return orginalString;
    }
	
	/**
	 * Each element whose toString fits maxWidth in the font and has no newline becomes one line;
	 * any other is wrapped by chopStrings with token as word separator, and all lines are returned
	 * in order.
	 */
	public static String[] formatMessage(Object[] source, String token,
            int maxWidth, Font font, boolean force) {
        int i;
        Vector newStrings = new Vector(source.length);
        for (i = 0; i < source.length; i++) {
            if ((font.stringWidth(source[i].toString()) <= maxWidth)
                    && (source[i].toString().indexOf("\n") < 0)) {
                newStrings.addElement(source[i].toString());
            } else {
                String[] tempStrings;
                tempStrings = chopStrings(source[i].toString(), token, font,
                        maxWidth);
                for (int j = 0; j < tempStrings.length; j++) {
                    newStrings.addElement(tempStrings[j]);
                }

            }
        }

        String ret[];
        ret = new String[newStrings.size()];

        for (i = 0; i < ret.length; i++) {
            ret[i] = (String) newStrings.elementAt(i);
        }

        return ret;
    }
	
	public static String[] chopStrings(String text, String token, Font font,
            int maxWidth) {
        String[] source = split(text, token);

        Vector lines = new Vector();

        StringBuffer line = new StringBuffer();
        int lineWidth = 0;

        for (int i = 0; i < source.length; i++) {
            String word = source[i];
            // A word starts a new line when a space plus the word would pass maxWidth, or whenever
            // the separator is a newline; a line's first word is placed even if wider. With width
            // 50, words of 20 and a space of 5: "aa" is 20, " bb" makes 45, " cc" would make 70,
            // giving "aa bb" and "cc".
            if ((lineWidth != 0)
                    && ((lineWidth + font.stringWidth(" " + word) > maxWidth) || (token
                            .equals("\n")))) {
                lines.addElement(line.toString());
                line.delete(0, line.length());
                line.append(word);
                lineWidth = font.stringWidth(word);
            } else {
                if (lineWidth == 0) {
                    line.append(word);
                    lineWidth = lineWidth + font.stringWidth(word);
                } else {
                    // Pieces are rejoined with a single space, whatever the separator was.
                    line.append(' ').append(word);
                    lineWidth = lineWidth + font.stringWidth(" " + word);
                }
            }
        }
        // The last line is split again at newlines, so each newline in it starts its own line.
        if (line.length() != 0) {
            String[] single = split(line.toString(), "\n");
            for (int j = 0; j < single.length; j++) {
                lines.addElement(single[j]);
            }
        }

        String ret[] = new String[lines.size()];

        for (int i = 0; i < ret.length; i++) {
            ret[i] = (String) lines.elementAt(i);
        }
        return ret;

    }
	/**
	 * Returns the first instance stored for equal content, so equal strings can share one object;
	 * null passes through.
	 */
	public static String internString(String string) {
        if (string == null) {
            return null;
        }
        String ret = (String) m_strings.get(string);
        if (ret != null) {
            return ret;
        } else {
            m_strings.put(string, string);
            return string;
        }
    }
	
	/**
	 * Text without a '<' only gets entity decoding. Otherwise paragraph ends and line breaks
	 * become newlines, CDATA markers are dropped, every '<...>' span is cut out, and the rest is
	 * trimmed and decoded: "a<b>x</b><br>y" gives "ax", a newline, "y".
	 */
	public static String removeHtml(String text) {
		
		try {
			if (text.indexOf("<") == -1) {
				return decodeEntities(text);
			}
			String htmlRemovedText = "";
			String temp = replace(
					replace(replace(replace(text, "</p>", "\n"), "<br/>", "\n"),
							"<br>", "\n"), "<![CDATA[", "");
			temp = replace(temp, "]]>", "");

			int i = temp.indexOf("<", 0);
			if (i == -1) {
				return temp;
			}

			while (i >= 0) {
				int end = temp.indexOf(">", i);
				// unclosed tag: keep the rest as it is
				if (end == -1) {
					break;
				}
				// Keeps the text before the tag and continues after its '>'.
				htmlRemovedText = htmlRemovedText + temp.substring(0, i);
				temp = temp.substring(end + 1);
				i = temp.indexOf("<", 0);

			}
			htmlRemovedText += temp;
			htmlRemovedText = htmlRemovedText.trim();
			return decodeEntities(htmlRemovedText);
		} catch (Exception e) {
			// Any exception, for example from a null text, is logged and the input is returned
			// unchanged.
			Log.error("Error while removing HTML: " + e.toString());
		}
		return text;
	}
	
	/**
	 * decode all html entities like &lt; or &gt; or &auml; to their coresponding REAL html codes
	 */
	public static String decodeEntities(String text) {
		// Replacements run one after another over the whole text, each matching one literal
		// spelling: "&#160;" is decoded but "&#xA0;" stays as it is.
		text = replace(text, "&lt;", "<");
		text = replace(text, "&gt;", ">");
		text = replace(text, "&nbsp;", " ");
		text = replace(text, "&auml;", "ä");
		text = replace(text, "&ouml;", "ö");
		text = replace(text, "&quot;", "\"");
		text = replace(text, "&lquot;", "'");
		text = replace(text, "&ldquo;", "\"");
		text = replace(text, "&rdquo;", "\"");
		text = replace(text, "&bdquo;", "„");
		text = replace(text, "&rquot;", "'");
		text = replace(text, "&rsquo;", "'");
		text = replace(text, "&lsquo;", "'");
		text = replace(text, "&sbquo;", "‚");
		text = replace(text, "&#xd;", "\r");
		text = replace(text, "&#xD;", " ");
		text = replace(text, "&#64;", "@");
		text = replace(text, "&#91;", "[");
		text = replace(text, "&#92;", "\\");
		text = replace(text, "&#93;", "]");
		text = replace(text, "&#94;", "^");
		text = replace(text, "&#95;", "_");
		text = replace(text, "&#96;", "'");
		text = replace(text, "&#160;", " ");
		text = replace(text, "&#163;", "£");
		text = replace(text, "&#165;", "¥");
		text = replace(text, "&#215;", "x");
		text = replace(text, "&#233;", "é");
		text = replace(text, "&#8206;", "");
		text = replace(text, "&#8211;", "-");
		text = replace(text, "&#8211;", "—");
		text = replace(text, "&#8212;", "—");
		text = replace(text, "&#8213;", "—");
		text = replace(text, "&#8214;", "—");
		text = replace(text, "&#8215;", "—");
		text = replace(text, "&#8216;", "'");
		text = replace(text, "&#8217;", "'");
		text = replace(text, "&#8220;", "\"");
		text = replace(text, "&#8221;", "\"");
		text = replace(text, "&#8230;", "...");
		text = replace(text, "&#8242;", "′");
		text = replace(text, "&#8243;", "″");
		text = replace(text, "&#34;", "\"");
		text = replace(text, "&#35;", "#");
		text = replace(text, "&#36;", "$");
		text = replace(text, "&#37;", "%");
		text = replace(text, "&#39;", "'");
		text = replace(text, "&#034;", "\"");
		text = replace(text, "&#035;", "#");
		text = replace(text, "&#036;", "$");
		text = replace(text, "&#037;", "%");
		text = replace(text, "&#039;", "'");
		text = replace(text, "&#145;", "'");
		text = replace(text, "&#176;", "°");
		text = replace(text, "&#180;", "'");
		text = replace(text, "&deg;", "°");
		text = replace(text, "&copy;", "©");
		text = replace(text, "&egrave;", "e");
		// the ampersand last, so that what it gives is not decoded again
		text = replace(text, "&#38;", "&");
		text = replace(text, "&#038;", "&");
		text = replace(text, "&amp;", "&");

		// Fixed character sequences are replaced or removed after entity decoding, so this also
		// sees characters produced above.
		text = replace(text, "Ã¤", "ä");
		text = replace(text, "Ã¶", "ö");
		text = replace(text, "â??", "'");
		text = replace(text, "\u00e2\u201a\u00ac", "\u20ac");
		text = replace(text, "\uffc3\uffa2\uffc2\uff82\uffc2\uffac", "");
		text = replace(text, "\u0091", "");
		text = replace(text, "\u00e2\u0080\u0099", "'");
		text = replace(text, "\u00e2\u0080\u00a6", "...");
		text = replace(text, "\u00e2\u0080\u009c", "\"");
		text = replace(text, "\u00e2\u0080\u009d", "\"");

		return text;
	}
	
	/**
	 * Keeps ASCII letters and digits and percent-encodes every other character from its UTF-8
	 * bytes, so "a b" gives "a%20b"; a null text gives null.
	 */
	public static String urlEncode(String text) {
		if (text != null) {
			StringBuffer buff = new StringBuffer();
			int pos = 0;
			char curCh;
			try {
				while (true) {
					// The loop has no exit test: reading past the last character throws, and the
					// catch returns what has been built.
					curCh = text.charAt(pos++);
					if (((curCh >= '0') && (curCh <= '9'))
							|| ((curCh >= 'A') && (curCh <= 'Z'))
							|| ((curCh >= 'a') && (curCh <= 'z'))) {
						buff.append(curCh);
					} else {
						// percent-encode the UTF-8 bytes of the character (or surrogate pair)
						byte[] bytes = text.substring(pos - 1,
								(curCh >= '\uD800' && curCh <= '\uDBFF') ? ++pos : pos).getBytes("UTF-8");
						for (int i = 0; i < bytes.length; i++) {
							buff.append("%");
							// Pads bytes below 0x10 to two lower-case hex digits, so 0x0A gives
							// "%0a", not "%a".
							if ((bytes[i] & 0xFF) <= 0x0F) {
								buff.append("0");
							}
							buff.append(Integer.toHexString(bytes[i] & 0xFF));
						}
					}
				}
			} catch (Exception e) {
				return buff.toString();
			}
		}
		return null;
	}

	public static boolean isURL(String p_ul) {
		if ((!p_ul.startsWith("http://")) && (!p_ul.startsWith("www."))
				&& (!p_ul.endsWith(".com")) && (!p_ul.endsWith(".org"))
				&& (!p_ul.endsWith(".net"))) {
			return false;
		}
		return true;
	}

}
