package app.liveroom.anchor;

/**
 * Component entry point that fills the injected fields of LiveRoomAnchorFragment.
 */
public interface AnchorGoodsFragmentBaseInjector {
    void injectLiveRoomAnchorFragment(LiveRoomAnchorFragment liveRoomAnchorFragment);
}
