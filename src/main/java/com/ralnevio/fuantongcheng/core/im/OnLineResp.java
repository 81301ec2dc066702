/*
 * Response that carries a single chat message alongside the inherited result code, command and
 * error message.
 */
package com.ralnevio.fuantongcheng.core.im;

import com.ralnevio.fuantongcheng.data.im.ChatMsgEntity;

public class OnLineResp extends CommonResp {

    private ChatMsgEntity chatMessage;

    public void setChatMessage(ChatMsgEntity chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMsgEntity getChatMessage() {
        return chatMessage;
    }
}
