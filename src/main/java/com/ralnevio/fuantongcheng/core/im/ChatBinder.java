package com.ralnevio.fuantongcheng.core.im;

import android.os.Binder;

/**
 * Hands the chat service to a bound caller.
 */
public class ChatBinder extends Binder {

	private final ChatService service;

	ChatBinder(ChatService service) {
		this.service = service;
	}

	public ChatService getService() {
		return service;
	}
}
