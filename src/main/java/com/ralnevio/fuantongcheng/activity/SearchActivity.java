package com.ralnevio.fuantongcheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A plain destination: its screen is not part of this app yet.
 */
public class SearchActivity extends Activity {

	public static void launchActivity(Context context, int type) {
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
}
