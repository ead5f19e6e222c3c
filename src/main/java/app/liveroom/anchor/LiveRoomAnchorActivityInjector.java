/*
 * Declares the call that fills a LiveRoomAnchorActivity's injected members.
 */
package app.liveroom.anchor;

import com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorActivity;

public interface LiveRoomAnchorActivityInjector {
    void injectLiveRoomAnchorActivity(LiveRoomAnchorActivity liveRoomAnchorActivity);
}
