// Stand-in for the game's UI library: one cell of a GridComponent's page.
package com.lzlm.component.selection;

import com.lzlm.component.GridComponent;

public class Grid {
	private final GridComponent parent;
	private final int page, row, column;

	public Grid(GridComponent parent, int page, int row, int column) {
		this.parent = parent;
		this.page = page;
		this.row = row;
		this.column = column;
	}

	public GridComponent getParent() {
		return parent;
	}

	public int getPage() {
		return page;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public boolean equals(Object o) {
		return o instanceof Grid && ((Grid) o).parent == parent && ((Grid) o).page == page
				&& ((Grid) o).row == row && ((Grid) o).column == column;
	}

	public int hashCode() {
		return (page * 31 + row) * 31 + column;
	}
}
