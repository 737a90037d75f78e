/*
 * Holds the game's views as a stack inside one Android view. addView builds a view's UI from its
 * layout under the UI path, loads its images into one table shared by all views, then attaches and
 * initialises it before pushing it on top. onDraw paints the stack bottom to top and keeps
 * scheduling redraws; touches go only to the top view.
 */
package com.lorlevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.CanvasGraphics;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lzlm.component.UI;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game's stack of views as one Android view: painted bottom to top, touches go to the top one.
 */
public class GameScreen extends View {
	private final Vector<GameView> views = new Vector<>();
	private final Hashtable images = new Hashtable();

	public GameScreen(Context context) {
		super(context);
	}

	public GameView getCurrentView() {
		// Null when no view is shown, and touches are then ignored.
		return views.isEmpty() ? null : views.lastElement();
	}

	public void addView(GameView view) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + view.layout, images, PixelFontUtil.getBuffer());
			LoadUtil.loadUIResources(ui, images);
			// attach comes before init so the view knows its parent while it initialises; the view
			// is pushed only after init returns.
			view.attach(this);
			view.init(ui, images, getWidth(), getHeight());
			views.add(view);
		} catch (IOException e) {
			e.printStackTrace();
		}
		invalidate();
	}

	public void removeView(GameView view) {
		// release runs only for views that were on the stack.
		if (views.remove(view)) {
			view.release();
		}
		invalidate();
	}

	protected void onDraw(Canvas canvas) {
		Graphics g = new CanvasGraphics(canvas);
		for (GameView view : views) {
			view.paint(g);
		}
		// Painted again and again, as a J2ME game loop repaints.
		postInvalidateDelayed(50);
	}

	public boolean onTouchEvent(MotionEvent event) {
		GameView view = getCurrentView();
		int x = (int) event.getX(), y = (int) event.getY();
		if (view != null) {
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					view.pointerPressed(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					view.pointerDragged(x, y);
					break;
				case MotionEvent.ACTION_UP:
					view.pointerReleased(x, y);
					break;
			}
		}
		invalidate();
		// Every touch is consumed here.
		return true;
	}
}
