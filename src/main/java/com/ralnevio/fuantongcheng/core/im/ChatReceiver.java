/*
 * Passes broadcasts to the shared SocketManager: send, join and sign-out actions go to the server,
 * and any other action starts the connection.
 */
package com.ralnevio.fuantongcheng.core.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralnevio.fuantongcheng.data.im.ChatMsgEntity;

/**
 * A connectivity change reconnects; the app's send, join and sign-out actions go to the server.
 */
class ChatReceiver extends BroadcastReceiver {

	private final ChatService service;

	ChatReceiver(ChatService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.ralnevio.fuantongcheng.SOCKET_SEND_MSG".equals(action)) {
			// The extra "obj" must hold a ChatMsgEntity, or the cast throws.
			service.socketManager.send((ChatMsgEntity) intent.getSerializableExtra("obj"));
		} else if ("com.ralnevio.fuantongcheng.SOCKET_SEND_MSG_JOIN".equals(action)) {
			service.socketManager.join(intent.getStringExtra("group"));
		} else if ("com.ralnevio.fuantongcheng.merchant.SOCKET_SEND_MSG_LOGOUT".equals(action)) {
			// Sign-out marks the manager as logged out, so the closed connection is not retried.
			service.socketManager.logout();
		} else {
			// Every other action received, such as a connectivity change, lands here; start
			// returns at once if the socket is still open.
			service.socketManager.start();
		}
	}
}
