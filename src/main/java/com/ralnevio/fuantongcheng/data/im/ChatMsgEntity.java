package com.ralnevio.fuantongcheng.data.im;

import java.io.Serializable;

/**
 * A chat message; its mapping, when set, is where a tap on it leads.
 */
public class ChatMsgEntity implements Serializable {

	public String sender;
	public String receiver;
	public String content;
	public String time;
	private String mapping;

	public String getMapping() {
		return mapping;
	}
}
