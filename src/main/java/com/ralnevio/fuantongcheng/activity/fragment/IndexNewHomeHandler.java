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
		// Codes 3 and 4 both refresh the number view. msg.obj is ignored and other codes do
		// nothing.
		switch (msg.what) {
		case 3:
			newHomeFragment.initNumberView();
			break;
		case 4:
			newHomeFragment.initNumberView();
			break;
		}
	}
}
