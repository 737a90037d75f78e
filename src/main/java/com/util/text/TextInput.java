package com.util.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * Text typed in an Android dialog over the game. OK hands the text to onInput; closing the dialog,
 * by OK or not, calls onEndInput.
 */
public class TextInput {
	private final Activity ctx;
	private TextInputListener listener;

	TextInput(Activity ctx) {
		this.ctx = ctx;
	}

	public void setListener(TextInputListener listener) {
		this.listener = listener;
	}

	public void removeListener() {
		listener = null;
	}

	public void toInput(int mode, int max, String text) {
		final EditText edit = new EditText(ctx);
		edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
		edit.setText(text);
		new AlertDialog.Builder(ctx).setView(edit)
				.setPositiveButton("确定", (dialog, which) -> {
					if (listener != null) {
						listener.onInput(edit.getText().toString());
					}
				})
				.setOnDismissListener(dialog -> {
					if (listener != null) {
						listener.onEndInput();
					}
				}).show();
	}
}
