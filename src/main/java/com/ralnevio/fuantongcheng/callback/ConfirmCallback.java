/*
 * A callback with a single method, onConfirm, that takes no arguments and returns nothing.
 */
package com.ralnevio.fuantongcheng.callback;

public interface ConfirmCallback {

	void onConfirm();
}
