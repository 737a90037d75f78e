/*
 * Decodes images from the class path under /image/ into the given name-to-image table, skipping
 * names already present, so each file is read once per table. A missing file raises IOException,
 * which stops loading the remaining images of a layout.
 */
package com.lorlevo.util;

import android.graphics.BitmapFactory;

import com.lzlm.component.UI;
import com.ssj.animation.Animation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Loads into the table, once, each image that an animation or a layout names.
 */
public class LoadUtil {
	private static final String IMAGE_PATH = "/image/";

	public static void loadAnimationResources(Animation animation, Hashtable images) throws IOException {
		load(animation.getImageName(), images);
	}

	public static void loadUIResources(UI ui, Hashtable images) throws IOException {
		for (String name : ui.getImageNames()) {
			load(name, images);
		}
	}

	private static void load(String name, Hashtable images) throws IOException {
		if (!images.containsKey(name)) {
			// The name is appended to /image/ as is, so it may include subfolders.
			InputStream in = LoadUtil.class.getResourceAsStream(IMAGE_PATH + name);
			if (in == null) {
				throw new IOException("no image " + name);
			}
			images.put(name, new BitmapImage(BitmapFactory.decodeStream(in)));
			in.close();
		}
	}
}
