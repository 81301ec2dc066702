/*
 * Starts an activity by class, with an optional bundle of extras, from either an activity or any
 * other context.
 */
package com.ralnevio.fuantongcheng.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

	public static void startActivity(Context context, Class<?> clazz) {
		startActivity(context, clazz, null);
	}

	public static void startActivity(Context context, Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(context, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Outside an activity there is no task to launch into, and Android rejects the start
		// unless NEW_TASK is set.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
