package com.lorlevo.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * J2ME Graphics on an Android Canvas: only the calls and anchors the game uses (images top-left,
 * texts on the baseline or centred). A colour with no alpha byte is opaque.
 */
public class CanvasGraphics extends Graphics {
	private final Canvas canvas;
	private final Paint paint = new Paint();
	private final Paint font = PixelFontUtil.getBuffer();

	public CanvasGraphics(Canvas canvas) {
		this.canvas = canvas;
	}

	public void setColor(int rgb) {
		paint.setColor(rgb >>> 24 == 0 ? rgb | 0xFF000000 : rgb);
	}

	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		font.setColor(paint.getColor());
		Paint.FontMetrics m = font.getFontMetrics();
		float left = (anchor & HCENTER) != 0 ? x - font.measureText(str) / 2 : x;
		canvas.drawText(str, left, (anchor & VCENTER) != 0 ? y - (m.ascent + m.descent) / 2 : y, font);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		canvas.drawBitmap(((BitmapImage) img).bitmap, x, y, null);
	}
}
