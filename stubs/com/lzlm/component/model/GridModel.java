// Stand-in for the game's UI library: what a view supplies to a component.
package com.lzlm.component.model;

import com.lzlm.component.GridComponent;

import javax.microedition.lcdui.Graphics;

public interface GridModel {
	void paintContent(GridComponent gridCom, Graphics g, int page, int row, int column, boolean selected, int x, int y, int w, int h);

	int getMaxPage(GridComponent com);

	int getSelectedRow(GridComponent gridCom);

	int getSelectedColumn(GridComponent gridCom);
}
