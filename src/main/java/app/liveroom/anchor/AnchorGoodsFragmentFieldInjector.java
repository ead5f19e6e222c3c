package app.liveroom.anchor;

import com.google.gson.Gson;

public final class AnchorGoodsFragmentFieldInjector {
    /**
     * Sets the gson field directly; it is not set until this runs.
     */
    public static void injectField(LiveRoomAnchorFragment liveRoomAnchorFragment, Gson gson) {
        liveRoomAnchorFragment.gson = gson;
    }
}
