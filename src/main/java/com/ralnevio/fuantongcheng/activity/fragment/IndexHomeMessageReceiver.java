/*
 * Turns IM and push broadcasts into IndexHomeFragment updates. Online and offline broadcasts carry
 * a response object. Its payload is posted to the fragment's mHandler under codes 3 and 4, and the
 * refresh then runs in IndexHomeHandler. A push broadcast refreshes the number view directly in
 * onReceive.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ralnevio.fuantongcheng.core.im.OffLineResp;
import com.ralnevio.fuantongcheng.core.im.OnLineResp;

class IndexHomeMessageReceiver extends BroadcastReceiver {

	private final IndexHomeFragment homeFragment;

	IndexHomeMessageReceiver(IndexHomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if ("com.ralnevio.fuantongcheng.MSG_ACTION_ONLINE".equals(action)) {
			// The extras must hold an OnLineResp under MSG_EXTRAS_DATA. If the extras are missing,
			// or the value is null, the lookup or the getter call throws.
			OnLineResp data = (OnLineResp) intent
					.getExtras().getSerializable(
							"com.ralnevio.fuantongcheng.MSG_EXTRAS_DATA");
			// obtainMessage takes a pooled Message already bound to mHandler, so sendMessage
			// delivers it back to that handler.
			Message msg = homeFragment.mHandler.obtainMessage();
			msg.what = 3;
			msg.obj = data.getChatMessage();
			homeFragment.mHandler.sendMessage(msg);
		} else if ("com.ralnevio.fuantongcheng.MSG_ACTION_OFFLINE".equals(action)) {
			OffLineResp data = (OffLineResp) intent
					.getExtras().getSerializable(
							"com.ralnevio.fuantongcheng.MSG_EXTRAS_DATA");
			Message msg = homeFragment.mHandler.obtainMessage();
			msg.what = 4;
			msg.obj = data.getMessages();
			homeFragment.mHandler.sendMessage(msg);
		} else if ("com.ralnevio.fuantongcheng.MSG_ACTION_JPUSH".equals(action)) {
			// Push notices skip the handler and refresh immediately.
			homeFragment.initNumberView();
		}
	}

}
