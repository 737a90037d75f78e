// Stand-in for the game's UI library: shows the current page of the total, as "1/2".
package com.lzlm.component;

import com.lzlm.component.model.PageModel;

import javax.microedition.lcdui.Graphics;

public class PageComponent extends Component {
	private PageModel model;

	public void setModel(PageModel model, int width) {
		this.model = model;
		this.width = width;
	}

	void paintContent(Graphics g, int x, int y) {
		if (model != null) {
			drawText(g, (model.getCurrentPage(this) + 1) + "/" + model.getPageNum(this), x, y);
		}
	}
}
