// Stand-in for the game's UI library: a text from its model, or its own label without one.
package com.lzlm.component;

import com.lzlm.component.model.TextModel;

import javax.microedition.lcdui.Graphics;

public class TextComponent extends Component {
	private TextModel model;

	public void setModel(TextModel model) {
		this.model = model;
	}

	void paintContent(Graphics g, int x, int y) {
		drawText(g, model == null ? label : model.getText(this), x, y);
	}
}
