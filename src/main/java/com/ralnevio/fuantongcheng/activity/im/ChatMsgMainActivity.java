package com.ralnevio.fuantongcheng.activity.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A plain destination: its screen is not part of this app yet.
 */
public class ChatMsgMainActivity extends Activity {

	public static void launcher(Context context) {
		context.startActivity(new Intent(context, ChatMsgMainActivity.class));
	}

	public static void launcher(Context context, int type) {
		Intent intent = new Intent(context, ChatMsgMainActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
}
