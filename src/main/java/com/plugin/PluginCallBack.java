/*
 * Reports a plug-in call's outcome, success or fail, each with a message.
 */
package com.plugin;

public interface PluginCallBack {
	void success(String msg);

	void fail(String msg);
}
