package com.ralnevio.fuantongcheng.data.im;

import java.io.Serializable;

/**
 * A chat message.
 */
public class ChatMsgEntity implements Serializable {
}
