// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMCustomElem (not served by a Maven registry):
// the payload of a custom IM message, kept as bytes.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
