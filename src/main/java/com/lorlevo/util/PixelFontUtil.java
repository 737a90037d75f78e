package com.lorlevo.util;

import android.graphics.Paint;

public class PixelFontUtil {
	private static final Paint buffer = new Paint(Paint.ANTI_ALIAS_FLAG);

	static {
		buffer.setTextSize(14);
	}

	/**
	 * The font that UI and CanvasGraphics draw texts with.
	 */
	public static Paint getBuffer() {
		return buffer;
	}
}
