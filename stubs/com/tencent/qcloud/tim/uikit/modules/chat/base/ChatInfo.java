// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo (Tencent IM chat UI,
// not served by a Maven registry): the chat a ChatLayout shows, with the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private int type;
    private String chatName;
    private String id;

    public ChatInfo() {
    }

    /** 1 = C2C (one-to-one), 2 = group. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
