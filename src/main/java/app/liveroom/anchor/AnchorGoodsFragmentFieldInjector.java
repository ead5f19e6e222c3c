package app.liveroom.anchor;

public final class AnchorGoodsFragmentFieldInjector {
    /**
     * Sets the gson field directly; it is not set until this runs.
     */
    public static void injectField(LiveRoomAnchorFragment liveRoomAnchorFragment, h.i.c.f_2 gson) {
        liveRoomAnchorFragment.gson = gson;
    }
}
