/*
 * Applies IndexHomeFragment updates on the handler's thread, chosen by message code. Code 5 adds
 * the home views and removes the loading bar. Codes 3 and 4 refresh the number view.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class IndexHomeHandler extends Handler {

	private final IndexHomeFragment homeFragment;

	IndexHomeHandler(IndexHomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			homeFragment.addHomeViews();
			// The animation is cleared before the bar is hidden, so the bar does not keep
			// animating while gone.
			homeFragment.loadingBar.clearAnimation();
			homeFragment.loadingBar.setVisibility(View.GONE);
			break;
		// Codes 3 and 4 are the online and offline codes posted by IndexHomeMessageReceiver.
		// msg.obj is not read.
		case 3:
			homeFragment.initNumberView();
			break;
		case 4:
			homeFragment.initNumberView();
			break;
		}
	}
}
