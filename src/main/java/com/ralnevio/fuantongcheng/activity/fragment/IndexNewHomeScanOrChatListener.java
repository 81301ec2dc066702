/*
 * Handles title-bar icon clicks for IndexNewHomeFragment. The type given to the constructor picks
 * the action: the scanner or the chat message screen.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.ScanCaptureActivity;
import com.ralnevio.fuantongcheng.view.titlebar.OnTitleIconClickListener;

class IndexNewHomeScanOrChatListener implements OnTitleIconClickListener {

	private final IndexNewHomeFragment newHomeFragment;
	private final int type;

	IndexNewHomeScanOrChatListener(IndexNewHomeFragment newHomeFragment, int type) {
		this.newHomeFragment = newHomeFragment;
		this.type = type;
	}

	@Override
	public void onClick(View widget, Object... param) {
		// Type 1, or the fragment's current alphaMode, opens the scanner, and only with a network.
		// This is the reverse of IndexNewHomeChatOrMenuListener, where the same types open chat.
		if (type == 1 || type == newHomeFragment.alphaMode) {
			if (newHomeFragment.isNetwork()) {
				Intent it = new Intent(newHomeFragment.mContext, ScanCaptureActivity.class);
				newHomeFragment.mContext.startActivity(it);
			}
		} else {
			// Every other type opens chat, with no network check.
			newHomeFragment.toChatMsgActivity();
		}
	}
}
