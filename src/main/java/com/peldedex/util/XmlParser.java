package com.peldedex.util;

/**
 * A small pull parser for feeds: it walks from start tag to start tag.
 * The stream is read a byte at a time, one byte one char.
 */
public class XmlParser {
	private CustomInputStream in;
	private boolean doGc;
	private String name = "";
	private String attributes = "";
	// the current element's text, read once; null until asked for
	private String text;
	// a tag already read by getText(), which parse() takes next
	private String pending;

	public XmlParser(CustomInputStream in, boolean doGc) {
		this.in = in;
		this.doGc = doGc;
	}

	/**
	 * Moves to the next start tag, an empty tag included; end tags, declarations,
	 * comments and DOCTYPEs are passed over. Returns 0 at the end of the document.
	 */
	public int parse() throws Exception {
		String tag = pending;
		pending = null;
		if (doGc) {
			System.gc();
		}
		while (tag == null || tag.length() == 0 || "/?!".indexOf(tag.charAt(0)) > -1) {
			if (readUntil("<") == null || (tag = readMarkup()) == null) {
				return 0;
			}
		}
		boolean empty = tag.endsWith("/");
		if (empty) {
			tag = tag.substring(0, tag.length() - 1);
		}
		int end = 0;
		while (end < tag.length() && tag.charAt(end) > ' ') {
			end++;
		}
		name = tag.substring(0, end);
		attributes = tag.substring(end).trim();
		text = empty ? "" : null;
		return 1;
	}

	public String getName() {
		return name;
	}

	/**
	 * The current element's text up to its next tag, CDATA sections taken as they stand,
	 * the entities of the text outside them decoded.
	 */
	public String getText() throws Exception {
		if (text == null) {
			StringBuffer sb = new StringBuffer();
			String part;
			while (pending == null && (part = readUntil("<")) != null) {
				sb.append(StringUtil.decodeEntities(part));
				String markup = readMarkup();
				if (markup == null) {
					break;
				}
				if (markup.startsWith("![CDATA[")) {
					sb.append(markup.substring(8, markup.length() - 2));
				} else if (!markup.startsWith("!--")) {
					pending = markup;
				}
			}
			text = sb.toString();
		}
		return text;
	}

	/** The attribute text of the current tag, such as url="..." type="...". */
	public String getAttributeValue(String tagName) {
		return attributes;
	}

	public void close() throws java.io.IOException {
		in.close();
	}

	/** Reads what follows a '<' up to its '>': a tag, a comment or a CDATA section. */
	private String readMarkup() throws Exception {
		String markup = readUntil(">");
		if (markup != null && markup.startsWith("![CDATA[") && !markup.endsWith("]]")) {
			String rest = readUntil("]]>");
			markup = rest == null ? null : markup + ">" + rest + "]]";
		} else if (markup != null && markup.startsWith("!--") && !markup.endsWith("--")) {
			String rest = readUntil("-->");
			markup = rest == null ? null : markup + ">" + rest + "--";
		}
		return markup;
	}

	/** Reads up to the given end, which is dropped; null at the end of the stream. */
	private String readUntil(String end) throws Exception {
		StringBuffer sb = new StringBuffer();
		int c;
		while ((c = in.read()) != -1) {
			sb.append((char) c);
			int at = sb.length() - end.length();
			int i = end.length();
			while (at >= 0 && i > 0 && sb.charAt(at + i - 1) == end.charAt(i - 1)) {
				i--;
			}
			if (at >= 0 && i == 0) {
				sb.setLength(at);
				return sb.toString();
			}
		}
		return null;
	}
}
