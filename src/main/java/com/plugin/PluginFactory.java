/*
 * Keeps one static plugin; getPlugin returns null until create has run.
 */
package com.plugin;

import android.app.Activity;

public class PluginFactory {
    private static FacebookPlugin plugin;

    public static void create(Activity ctx) {
    	plugin = new FacebookPlugin(ctx);
    }

    public static Plugin getPlugin() {
        return plugin;
    }
}
