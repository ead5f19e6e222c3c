/*
 * Stand-in for TUIKit live's TXUserInfo (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base):
 * an IM user's profile as the room service reports it.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base;

public class TXUserInfo {
    public String userId;
    public String userName;
    public String avatarURL;
}
