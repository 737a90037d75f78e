/*
 * An interface with no methods, so implementing it requires nothing.
 */
package com.plugin;

public interface ReceiveCallBack {
}
