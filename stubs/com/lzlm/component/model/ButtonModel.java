// Stand-in for the game's UI library: what a view supplies to a component.
package com.lzlm.component.model;

import com.lzlm.component.ButtonComponent;
import com.lzlm.component.Component;

import javax.microedition.lcdui.Graphics;

public interface ButtonModel {
	String getButtonText(ButtonComponent c);

	void paintOnComponent(Component com, boolean selected, Graphics g, int x, int y, int w, int h);
}
