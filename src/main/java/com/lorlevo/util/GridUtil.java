package com.lorlevo.util;

import com.lzlm.component.GridComponent;

public class GridUtil {
	/**
	 * Index of a cell counted across pages, row by row: page 1, row 0, column 1 of a 2x2 grid is 5.
	 */
	public static int getIndex(GridComponent grid, int page, int row, int column) {
		return (page * grid.getRow() + row) * grid.getColumn() + column;
	}
}
