/*
 * Wraps a java.util.Properties loaded from a class-path resource in a chosen encoding. create
 * reads the whole file once and closes it; getProperties returns null for an absent key.
 */
package com.util.properties;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * key=value lines of a class-path file in the given encoding.
 */
public class Properties {
	private final java.util.Properties table = new java.util.Properties();

	public static Properties create(String path, String encoding) throws IOException {
		InputStream in = Properties.class.getResourceAsStream(path);
		if (in == null) {
			// A missing resource is reported as IOException, not as an empty table.
			throw new IOException("no properties " + path);
		}
		Properties properties = new Properties();
		properties.table.load(new InputStreamReader(in, encoding));
		in.close();
		return properties;
	}

	public String getProperties(String key) {
		return table.getProperty(key);
	}
}
