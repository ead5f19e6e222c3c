// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.message.MessageInfo (Tencent IM chat UI, not
// served by a Maven registry): one chat message as the chat list shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    /** The text of a text message. */
    private Object extra;
    private V2TIMMessage timMessage;
    private boolean self = true;
    private String fromUser;

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** True for a message this user sent, false for one received. */
    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /** The IM user id of the sender. */
    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }
}
