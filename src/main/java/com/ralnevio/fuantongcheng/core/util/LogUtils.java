/*
 * Writes to the Android log: debug uses the fixed tag "fuantongcheng", and i uses the caller's
 * tag.
 */
package com.ralnevio.fuantongcheng.core.util;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "fuantongcheng";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
