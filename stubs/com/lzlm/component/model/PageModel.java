// Stand-in for the game's UI library: what a view supplies to a component.
package com.lzlm.component.model;

import com.lzlm.component.PageComponent;

public interface PageModel {
	int getCurrentPage(PageComponent pageCom);

	int getPageNum(PageComponent pageCom);
}
