// Stand-in for the game's UI library: what a view supplies to a component.
package com.lzlm.component.model;

import com.lzlm.component.Component;

import javax.microedition.lcdui.Graphics;

public interface ComponentModel {
	void paintContent(Component com, boolean onFocused, Graphics g, int x, int y, int w, int h);
}
