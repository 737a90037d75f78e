package com.util.text;

public class TextUtil {
	/**
	 * Replaces every occurrence of from in src with to.
	 */
	public static String replace(String src, String from, String to) {
		return src.replace(from, to);
	}
}
