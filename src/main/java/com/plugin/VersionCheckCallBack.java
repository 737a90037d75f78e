/*
 * Callback with a single method, noUpdate, taking and returning nothing.
 */
package com.plugin;

public interface VersionCheckCallBack {
	void noUpdate();
}
