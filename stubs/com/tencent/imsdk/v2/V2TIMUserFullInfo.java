/*
 * Stand-in for Tencent IM's V2TIMUserFullInfo (com.tencent.imsdk.v2): a user's IM profile
 * (nickname, avatar url).
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String nickName;
    private final String faceUrl;

    public V2TIMUserFullInfo(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
