package com.ralnevio.fuantongcheng.core.im;

/**
 * The chat protocol's commands.
 */
public class ProtoBasis {

	public enum eCommand {
		LOGIN, OFFLINE_MSG, ONLINE_MSG, SEND_MSG, JOIN_GROUP, LOGOUT
	}
}
