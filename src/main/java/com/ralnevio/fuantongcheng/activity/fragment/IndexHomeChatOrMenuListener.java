/*
 * Handles title-bar menu clicks for IndexHomeFragment. A listener built with type 1 opens the chat
 * message screen. Any other type shows the menu dialog anchored to the fragment's titleBarLayout.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

import com.ralnevio.fuantongcheng.view.titlebar.OnTitleMenuClickListener;

class IndexHomeChatOrMenuListener implements OnTitleMenuClickListener {

	private final IndexHomeFragment homeFragment;
	/**
	 * Fixed when the listener is built, and it picks the branch for every click.
	 */
	private final int type;

	IndexHomeChatOrMenuListener(IndexHomeFragment homeFragment, int type) {
		this.homeFragment = homeFragment;
		this.type = type;
	}

	@Override
	public void onClick(View widget, Object... param) {
		if (type == 1) {
			homeFragment.toChatMsgActivity();
		} else {
			homeFragment.showMenuDialog(homeFragment.titleBarLayout);
		}
	}
}
