// Stand-in for the game's animation library, which no registry serves: a group file holds one
// animation a line, its name and its frame image.
package com.ssj.animation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class AnimationGroupData {
	private final Vector<String> names = new Vector<>();
	final Vector<String> frames = new Vector<>();

	public AnimationGroupData(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			String[] f = line.trim().split("\\s+");
			if (f.length == 2) {
				names.add(f[0]);
				frames.add(f[1]);
			}
		}
		reader.close();
	}

	/** -1 when the group has no animation of that name. */
	public int getAnimationIndex(String name) {
		return names.indexOf(name);
	}
}
