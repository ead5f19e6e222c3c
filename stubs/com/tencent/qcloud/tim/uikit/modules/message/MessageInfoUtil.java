// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil (Tencent IM chat UI,
// not served by a Maven registry): builds the messages a chat sends.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String message) {
        MessageInfo info = new MessageInfo();
        info.setExtra(message);
        info.setTimMessage(new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, null));
        return info;
    }

    /** data is stored as UTF-8 bytes in the custom element. */
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        MessageInfo info = new MessageInfo();
        info.setTimMessage(new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem));
        return info;
    }
}
