/*
 * Holds one shared TextInput; create replaces it, and getTextInput returns null before create.
 */
package com.util.text;

import android.app.Activity;

public class TextInputFactory {
	private static TextInput input;

	public static void create(Activity ctx) {
		input = new TextInput(ctx);
	}

	public static TextInput getTextInput() {
		return input;
	}
}
