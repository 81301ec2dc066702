/*
 * On any message, hides the alpha title bar layout while the pull-to-refresh list is refreshing,
 * and shows it otherwise.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class IndexNewHomeTitlebarHandler extends Handler {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomeTitlebarHandler(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.what is not checked. The refresh state is read when the message arrives, so a
		// refresh that started after the message was sent still hides the bar.
		if (newHomeFragment.pullToRefreshRecyclerView.isRefreshing()) {
			newHomeFragment.homeTitlebarLayoutAlpha.setVisibility(View.GONE);
		} else {
			newHomeFragment.homeTitlebarLayoutAlpha.setVisibility(View.VISIBLE);
		}
	}

}
