/*
 * Shows a message on top of the view stack: init makes this view the model of the text field
 * labelled "内容", so that field shows the text given at construction. A release on any button in
 * the layout removes the view from its parent.
 */
package com.lorlevo.view;

import com.lzlm.component.ButtonComponent;
import com.lzlm.component.TextFieldComponent;
import com.lzlm.component.UI;
import com.lzlm.component.model.TextFieldModel;

import java.util.Hashtable;

/**
 * Shows a text over the screen until its button closes it.
 */
public class InfoDialogView extends GameView implements TextFieldModel {
	private final String text;

	public InfoDialogView(String text) {
		super("info_dialog.bin");
		this.text = text;
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		super.init(ui, images, w, h);
		((TextFieldComponent) ui.getComponent("内容")).setModel(this);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			getParent().removeView(this);
		}
	}

	public String getContent(TextFieldComponent com) {
		return text;
	}
}
