/*
 * Stand-in for TUIKit live's TXUserListCallback (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base):
 * the answer to a user-profile query; code 0 means success.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base;

import java.util.List;

public interface TXUserListCallback {
    void onCallback(int code, String msg, List<TXUserInfo> list);
}
