// Stand-in for the game's UI library: its model's content, a line for each part between '$',
// broken again where it is wider than the field.
package com.lzlm.component;

import com.lzlm.component.model.TextFieldModel;

import javax.microedition.lcdui.Graphics;

public class TextFieldComponent extends Component {
	private TextFieldModel model;

	public void setModel(TextFieldModel model) {
		this.model = model;
	}

	void paintContent(Graphics g, int x, int y) {
		String content = model == null ? null : model.getContent(this);
		if (content == null) {
			return;
		}
		g.setColor(0xFFFFFF);
		int line = (int) ui.font.getFontSpacing();
		for (String s : content.split("\\$")) {
			while (s.length() > 0) {
				int n = Math.max(1, ui.font.breakText(s, true, width - 8, null));
				g.drawString(s.substring(0, n), x + 4, y += line, Graphics.BASELINE | Graphics.LEFT);
				s = s.substring(n);
			}
		}
	}
}
