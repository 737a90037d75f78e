// Stand-in for the game's loading library, which no registry serves: reads and keeps animation
// group files from the class path.
package com.framework.load;

import com.ssj.animation.AnimationGroupData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class Load {
	private static final Load instance = new Load();
	private final Hashtable<String, AnimationGroupData> groups = new Hashtable<>();

	public static Load getInstance() {
		return instance;
	}

	public AnimationGroupData getAni(String path) throws IOException {
		AnimationGroupData data = groups.get(path);
		if (data == null) {
			InputStream in = Load.class.getResourceAsStream(path);
			if (in == null) {
				throw new IOException("no group " + path);
			}
			groups.put(path, data = new AnimationGroupData(in));
		}
		return data;
	}
}
