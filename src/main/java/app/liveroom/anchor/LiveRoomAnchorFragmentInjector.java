/*
 * Declares the call that fills a LiveRoomAnchorFragment's injected members.
 */
package app.liveroom.anchor;

public interface LiveRoomAnchorFragmentInjector {
    void injectLiveRoomAnchorFragment(LiveRoomAnchorFragment liveRoomAnchorFragment);
}
