// Stand-in for the game's animation library: draws the animation's frame image at the anchor.
package com.ssj.animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Animation {
	private final String frame;
	private final Hashtable images;

	public Animation(int index, AnimationGroupData data, Hashtable images) {
		this.frame = data.frames.get(index);
		this.images = images;
	}

	public String getImageName() {
		return frame;
	}

	public void paint(Graphics g, int x, int y, int anchor) {
		g.drawImage((Image) images.get(frame), x, y, anchor);
	}
}
