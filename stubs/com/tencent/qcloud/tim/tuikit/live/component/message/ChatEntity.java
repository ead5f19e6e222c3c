/*
 * Stand-in for TUIKit live's ChatEntity (com.tencent.qcloud.tim.tuikit.live.component.message): one
 * entry of the room's chat list (sender, text, and its type: 0 a message, 1 a notice such as an
 * entry or a like, 2 a member leaving).
 */
package com.tencent.qcloud.tim.tuikit.live.component.message;

public class ChatEntity {
    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
