/*
 * Runs reconnect attempts on the looper it was created on: a RECONNECT message makes the chat
 * connection start again.
 */
package com.ralnevio.fuantongcheng.core.im;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the service's reconnect attempts.
 */
class ChatHandler extends Handler {

	static final int RECONNECT = 1;

	private final ChatService service;

	ChatHandler(ChatService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored; start does nothing while a connection is already
		// open.
		if (msg.what == RECONNECT) {
			service.socketManager.start();
		}
	}
}
