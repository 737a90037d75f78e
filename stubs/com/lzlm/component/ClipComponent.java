// Stand-in for the game's UI library: an area whose model paints its content.
package com.lzlm.component;

import com.lzlm.component.model.ComponentModel;

import javax.microedition.lcdui.Graphics;

public class ClipComponent extends Component {
	private ComponentModel model;

	public void setModel(ComponentModel model) {
		this.model = model;
	}

	void paintContent(Graphics g, int x, int y) {
		if (model != null) {
			model.paintContent(this, focused, g, x, y, width, height);
		}
	}
}
