/*
 * Gets the typed text on OK, then the end of input.
 */
package com.util.text;

public interface TextInputListener {
	void onInput(String text);

	void onEndInput();
}
