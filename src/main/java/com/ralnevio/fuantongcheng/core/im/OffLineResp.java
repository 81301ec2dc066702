/*
 * Response that carries a list of chat messages alongside the inherited result code, command and
 * error message.
 */
package com.ralnevio.fuantongcheng.core.im;

import com.ralnevio.fuantongcheng.data.im.ChatMsgEntity;

import java.util.List;

public class OffLineResp extends CommonResp {

    private List<ChatMsgEntity> messages;

    public void setMessages(List<ChatMsgEntity> messages) {
        this.messages = messages;
    }

    public List<ChatMsgEntity> getMessages() {
        return messages;
    }
}
