/*
 * Click handler that sends every click on its view to IndexNewHomeFragment.toChatMsgActivity, with
 * no network check.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

class IndexNewHomeChatClickListener implements View.OnClickListener {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomeChatClickListener(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public void onClick(View v) {
		newHomeFragment.toChatMsgActivity();
	}
}
