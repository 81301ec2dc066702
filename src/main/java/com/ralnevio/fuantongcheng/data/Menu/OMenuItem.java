/*
 * A menu entry whose type and title are fixed when it is built; only msgNumber can change, and it
 * stays 0 until set.
 */
package com.ralnevio.fuantongcheng.data.Menu;

public class OMenuItem {

	private final int type;
	private final String title;
	private int msgNumber;

	public OMenuItem(int type, String title) {
		this.type = type;
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getMsgNumber() {
		return msgNumber;
	}

	public void setMsgNumber(int msgNumber) {
		this.msgNumber = msgNumber;
	}
}
