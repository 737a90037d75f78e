// Stand-in for the game's UI library: a plain solid shape in its layout colour (lighter when
// focused) or its layout image, with its children drawn relative to it.
package com.lzlm.component;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Component {
	UI ui;
	String label;
	String image;
	int color;
	int x, y, width, height;
	boolean visible = true;
	boolean focused;
	final Vector<Component> children = new Vector<>();

	public String getLabel() {
		return label;
	}

	public void setVisiable(boolean b) {
		visible = b;
	}

	/** Sets the width and scales the children with it. */
	public void setAllWidth(int w) {
		for (Component c : children) {
			c.x = c.x * w / width;
			c.setAllWidth(c.width * w / width);
		}
		width = w;
	}

	public void setAllHeight(int h) {
		for (Component c : children) {
			c.y = c.y * h / height;
			c.setAllHeight(c.height * h / height);
		}
		height = h;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean getFocused() {
		return focused = true;
	}

	public void loseFocused() {
		focused = false;
	}

	public void paint(Graphics g, int x, int y) {
		if (!visible) {
			return;
		}
		x += this.x;
		y += this.y;
		if (image != null) {
			g.drawImage((Image) ui.images.get(image), x, y, Graphics.TOP | Graphics.LEFT);
		} else {
			g.setColor(focused ? color + ((0xFFFFFF - (color & 0xFFFFFF)) >> 1 & 0x7F7F7F) : color);
			g.fillRect(x, y, width, height);
		}
		paintContent(g, x, y);
		for (Component c : children) {
			c.paint(g, x, y);
		}
	}

	void paintContent(Graphics g, int x, int y) {
	}

	void drawText(Graphics g, String text, int x, int y) {
		if (text != null) {
			g.setColor(0xFFFFFF);
			g.drawString(text, x + width / 2, y + height / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	Object getTouchObject(int px, int py, int ox, int oy) {
		if (!visible) {
			return null;
		}
		ox += x;
		oy += y;
		for (int i = children.size() - 1; i >= 0; i--) {
			Object o = children.get(i).getTouchObject(px, py, ox, oy);
			if (o != null) {
				return o;
			}
		}
		return px >= ox && py >= oy && px < ox + width && py < oy + height ? touched(px - ox, py - oy) : null;
	}

	Object touched(int x, int y) {
		return this;
	}
}
