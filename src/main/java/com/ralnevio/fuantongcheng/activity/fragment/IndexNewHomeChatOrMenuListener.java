/*
 * Handles title-bar menu clicks for IndexNewHomeFragment. Depending on the type given at
 * construction, it opens chat or shows the menu dialog anchored to titleBarLayout.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

import com.ralnevio.fuantongcheng.view.titlebar.OnTitleMenuClickListener;

class IndexNewHomeChatOrMenuListener implements OnTitleMenuClickListener {

	private final IndexNewHomeFragment newHomeFragment;
	private final int type;

	IndexNewHomeChatOrMenuListener(IndexNewHomeFragment newHomeFragment, int type) {
		this.newHomeFragment = newHomeFragment;
		this.type = type;
	}

	@Override
	public void onClick(View widget, Object... param) {
		// Type 1, or a type equal to the fragment's alphaMode, opens chat. alphaMode is read at
		// click time, so a change to it affects listeners that already exist.
		if (type == 1 || type == newHomeFragment.alphaMode) {
			newHomeFragment.toChatMsgActivity();
		} else {
			newHomeFragment.showMenuDialog(newHomeFragment.titleBarLayout);
		}
	}

}
