package com.lorlevo.util;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Image;

/**
 * A J2ME Image held in an Android Bitmap, drawn by CanvasGraphics.
 */
public class BitmapImage extends Image {
	final Bitmap bitmap;

	public BitmapImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
