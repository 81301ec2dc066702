/*
 * Sends a title, some text and a link as plain text through the system chooser; the single
 * instance holds no state.
 */
package com.ralnevio.fuantongcheng.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares through Android's own share sheet.
 */
public class ShareUtils {

	private static final ShareUtils instance = new ShareUtils();

	public static ShareUtils getInstance() {
		return instance;
	}

	public void share(Activity activity, String title, String text, String imageUrl, int type, String userid,
			String shopId, String link) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// The body puts the title, the text and the link on lines of their own: title "A", text
		// "B" and link "C" give "A\nB\nC".
		intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + link);
		// A chooser shows the app picker each time, with the title as its heading.
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
