/*
 * Base for the screens kept in a GameScreen: it holds the UI built from its layout and turns
 * pointer events into component actions. Subclasses override init, pressOn, touchAction and
 * release; init must call super so ui is set before paint or a touch uses it.
 */
package com.lorlevo.view;

import com.lzlm.component.ButtonComponent;
import com.lzlm.component.Component;
import com.lzlm.component.UI;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A game screen built from one layout and kept in a GameScreen. A press on a component or grid
 * cell is pressOn(obj), a release over the same one touchAction(obj).
 */
public abstract class GameView {
	final String layout;
	private GameScreen parent;
	protected UI ui;
	private Hashtable images;
	/**
	 * What the last press hit, kept until release so that a tap counts only when press and release
	 * hit the same object.
	 */
	private Object pressed;

	protected GameView(String layout) {
		this.layout = layout;
	}

	void attach(GameScreen parent) {
		this.parent = parent;
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		this.ui = ui;
		this.images = images;
	}

	protected void release() {
	}

	protected void paint(Graphics g) {
		ui.paint(g);
	}

	protected void pointerPressed(int x, int y) {
		pressed = ui.getTouchObject(x, y);
		// Buttons show focus while held and lose it on release, wherever the release lands.
		if (pressed instanceof ButtonComponent) {
			((Component) pressed).getFocused();
		}
		if (pressed != null) {
			pressOn(pressed);
		}
	}

	protected void pointerReleased(int x, int y) {
		Object obj = ui.getTouchObject(x, y);
		if (pressed instanceof ButtonComponent) {
			((Component) pressed).loseFocused();
		}
		boolean same = obj != null && obj.equals(pressed);
		// Cleared before touchAction runs, so the press is forgotten whatever the action does.
		pressed = null;
		if (same) {
			touchAction(obj);
		}
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pressOn(Object obj) {
	}

	protected void touchAction(Object obj) {
	}

	public Hashtable getImages() {
		return images;
	}

	public GameScreen getParent() {
		return parent;
	}

	public GameView getInstance() {
		return this;
	}
}
