// Stand-in for the game's UI library, which no registry serves. A layout is a text file, one
// component a line: type label parent x y width height colour-or-image [rows columns].
package com.lzlm.component;

import android.graphics.Paint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class UI {
	final Hashtable images;
	final Paint font;
	private final Hashtable<String, Component> components = new Hashtable<>();
	private final Vector<Component> roots = new Vector<>();
	private final Vector<String> imageNames = new Vector<>();

	public UI(String path, Hashtable images, Paint font) throws IOException {
		this.images = images;
		this.font = font;
		InputStream in = UI.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("no layout " + path);
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			String[] f = line.trim().split("\\s+");
			if (f.length < 8 || f[0].startsWith("#")) {
				continue;
			}
			Component c = f[0].equals("text") ? new TextComponent() : f[0].equals("button") ? new ButtonComponent()
					: f[0].equals("field") ? new TextFieldComponent() : f[0].equals("clip") ? new ClipComponent()
					: f[0].equals("grid") ? new GridComponent(Integer.parseInt(f[8]), Integer.parseInt(f[9]))
					: f[0].equals("page") ? new PageComponent() : new Component();
			c.ui = this;
			c.label = f[1];
			c.x = Integer.parseInt(f[3]);
			c.y = Integer.parseInt(f[4]);
			c.width = Integer.parseInt(f[5]);
			c.height = Integer.parseInt(f[6]);
			if (f[7].contains(".")) {
				c.image = f[7];
				imageNames.add(f[7]);
			} else {
				c.color = (int) Long.parseLong(f[7].length() == 6 ? "FF" + f[7] : f[7], 16);
			}
			components.put(c.label, c);
			(f[2].equals("-") ? roots : components.get(f[2]).children).add(c);
		}
		reader.close();
	}

	public Component getComponent(String label) {
		return components.get(label);
	}

	public Vector<String> getImageNames() {
		return imageNames;
	}

	public void paint(Graphics g) {
		for (Component c : roots) {
			c.paint(g, 0, 0);
		}
	}

	/** The deepest visible component under the point, or a Grid for a grid cell; null for none. */
	public Object getTouchObject(int x, int y) {
		for (int i = roots.size() - 1; i >= 0; i--) {
			Object o = roots.get(i).getTouchObject(x, y, 0, 0);
			if (o != null) {
				return o;
			}
		}
		return null;
	}
}
