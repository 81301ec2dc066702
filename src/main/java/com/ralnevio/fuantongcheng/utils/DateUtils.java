/*
 * Builds a "last updated" label from the device's current time, as month-day and 24-hour
 * hour:minute.
 */
package com.ralnevio.fuantongcheng.utils;

import android.content.Context;
import android.text.format.DateFormat;

public class DateUtils {

	public static String getCurrentTimeLabel(Context context) {
		return "最后更新: " + DateFormat.format("MM-dd HH:mm", System.currentTimeMillis());
	}
}
