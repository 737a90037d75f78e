/*
 * An interface with no methods; implementers share only the type.
 */
package com.plugin;

public interface LogoutCallBack {
}
