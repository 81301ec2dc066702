/*
 * Routes broadcasts to IndexNewHomeFragment. Connectivity changes are matched and ignored. Online
 * and offline IM broadcasts are posted to the fragment's mHandler under the codes
 * IndexNewHomeHandler maps to a number-view refresh. Push notices and finished upload tasks
 * refresh the number view directly on the receiving thread. Actions that match no branch are
 * dropped.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Message;

import com.ralnevio.fuantongcheng.core.im.OffLineResp;
import com.ralnevio.fuantongcheng.core.im.OnLineResp;
import com.ralnevio.fuantongcheng.data.entity.UploadItem;

class IndexNewHomeMessageReceiver extends BroadcastReceiver {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomeMessageReceiver(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action may be null. Each comparison calls equals on the constant string, so a null
		// action falls through every branch without error.
		final String action = intent.getAction();
		// 网络状态改变时不做处理
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
		} else if ("com.ralnevio.fuantongcheng.MSG_ACTION_ONLINE".equals(action)) {
			// The extras must hold an OnLineResp under MSG_EXTRAS_DATA. It is posted to mHandler
			// as the online message.
			OnLineResp data = (OnLineResp) intent.getExtras().getSerializable("com.ralnevio.fuantongcheng.MSG_EXTRAS_DATA");
			// The Message comes from mHandler's pool, so sendMessage returns it to that handler.
			// msg.obj carries the chat message, though IndexNewHomeHandler does not read it.
			Message msg = newHomeFragment.mHandler.obtainMessage();
			msg.what = IndexNewHomeFragment.HANDLER_MSG_WHAT_ONLINE;
			msg.obj = data.getChatMessage();
			newHomeFragment.mHandler.sendMessage(msg);
		} else if ("com.ralnevio.fuantongcheng.MSG_ACTION_OFFLINE".equals(action)) {
			// The extras must hold an OffLineResp under the same key. It is posted as the offline
			// message.
			OffLineResp data = (OffLineResp) intent.getExtras().getSerializable("com.ralnevio.fuantongcheng.MSG_EXTRAS_DATA");
			Message msg = newHomeFragment.mHandler.obtainMessage();
			msg.what = IndexNewHomeFragment.HANDLER_MSG_WHAT_OFFLINE;
			// For offline, the payload is whatever getMessages returns, not a single chat message.
			msg.obj = data.getMessages();
			newHomeFragment.mHandler.sendMessage(msg);
		} else if ("com.ralnevio.fuantongcheng.MSG_ACTION_JPUSH".equals(action)) {
			// Push notices refresh at once, without going through the handler.
			newHomeFragment.initNumberView();
		} else if ("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK".equals(action)) {
			UploadItem item = (UploadItem) intent.getSerializableExtra("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK_DATA");
			// Only upload status 2 refreshes the counts. A missing item extra makes getStatus
			// throw.
			if (item.getStatus() == 2) {
				newHomeFragment.initNumberView();
			}
		}
	}

}
