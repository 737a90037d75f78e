// Stand-in for the game's UI library: a button showing its model's text, or its own word when the
// model gives none.
package com.lzlm.component;

import com.lzlm.component.model.ButtonModel;

import javax.microedition.lcdui.Graphics;

public class ButtonComponent extends Component {
	private ButtonModel model;

	public void setModel(ButtonModel model) {
		this.model = model;
	}

	void paintContent(Graphics g, int x, int y) {
		String text = null;
		if (model != null) {
			model.paintOnComponent(this, focused, g, x, y, width, height);
			text = model.getButtonText(this);
		}
		drawText(g, text == null || text.length() == 0 ? label : text, x, y);
	}
}
