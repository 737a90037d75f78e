// Stand-in for the game's UI library: a paged grid of cells painted by its model; a drag across it
// moves one page.
package com.lzlm.component;

import com.lzlm.component.model.GridModel;
import com.lzlm.component.selection.Grid;

import javax.microedition.lcdui.Graphics;

public class GridComponent extends Component {
	private final int rows;
	private final int columns;
	private GridModel model;
	private int page;
	private int pressX = -1;
	private boolean moved;

	GridComponent(int rows, int columns) {
		this.rows = rows;
		this.columns = columns;
	}

	public void setModel(GridModel model) {
		this.model = model;
	}

	public int getRow() {
		return rows;
	}

	public int getColumn() {
		return columns;
	}

	public int getGridWidth() {
		return width / columns;
	}

	public int getGridHeight() {
		return height / rows;
	}

	public int getFocusPage() {
		return page;
	}

	public void reset() {
		page = 0;
	}

	void paintContent(Graphics g, int x, int y) {
		for (int r = 0; model != null && r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				boolean selected = model.getSelectedRow(this) == r && model.getSelectedColumn(this) == c;
				model.paintContent(this, g, page, r, c, selected, x + c * getGridWidth(), y + r * getGridHeight(),
						getGridWidth(), getGridHeight());
			}
		}
	}

	Object touched(int x, int y) {
		return new Grid(this, page, y / getGridHeight(), x / getGridWidth());
	}

	public void pointerPressed(int ox, int oy, int x, int y) {
		int dx = x - ox - this.x, dy = y - oy - this.y;
		pressX = dx >= 0 && dy >= 0 && dx < width && dy < height ? x : -1;
		moved = false;
	}

	public void pointerDragged(boolean drag, int ox, int oy, int x, int y) {
		if (drag && pressX >= 0 && !moved && Math.abs(x - pressX) > getGridWidth() / 2) {
			int to = page + (x < pressX ? 1 : -1);
			if (to >= 0 && model != null && to < model.getMaxPage(this)) {
				page = to;
			}
			moved = true;
		}
	}

	public void pointerReleased(int ox, int oy, int x, int y) {
		pressX = -1;
	}
}
