package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Handler;
import android.os.Message;

class IndexNewHomeHandler extends Handler {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomeHandler(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Online and offline both refresh the number view. msg.obj is ignored and other codes do
		// nothing.
		switch (msg.what) {
		case IndexNewHomeFragment.HANDLER_MSG_WHAT_ONLINE:
			newHomeFragment.initNumberView();
			break;
		case IndexNewHomeFragment.HANDLER_MSG_WHAT_OFFLINE:
			newHomeFragment.initNumberView();
			break;
		}
	}
}
