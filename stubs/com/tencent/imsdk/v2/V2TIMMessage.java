// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessage (not served by a Maven registry): one IM
// message held in this process. The constructor takes the place of the SDK's message factory; a text
// message carries its text in the chat kit's MessageInfo (getExtra), a custom one its element here.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final V2TIMCustomElem customElem;

    public V2TIMMessage(int elemType, V2TIMCustomElem customElem) {
        this.elemType = elemType;
        this.customElem = customElem;
    }

    public int getElemType() {
        return elemType;
    }

    /** Null unless the element type is V2TIM_ELEM_TYPE_CUSTOM. */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
