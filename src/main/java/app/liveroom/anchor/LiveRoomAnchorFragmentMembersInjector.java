/*
 * Assigns the Gson instance to a LiveRoomAnchorFragment's gson field.
 */
package app.liveroom.anchor;

import com.google.gson.Gson;

public final class LiveRoomAnchorFragmentMembersInjector {
    public static void injectGson(LiveRoomAnchorFragment liveRoomAnchorFragment, Gson gson) {
        liveRoomAnchorFragment.gson = gson;
    }
}
