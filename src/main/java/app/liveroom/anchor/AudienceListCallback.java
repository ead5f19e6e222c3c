/*
 * Handles one audience-list fetch. On code 0 the list goes to the fragment's top bar. On any other
 * code the same poller is posted again to the fragment's main handler 2000 ms later, so fetching
 * repeats until one fetch succeeds.
 */
package app.liveroom.anchor;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AudienceListCallback implements TRTCLiveRoomCallback.UserListCallback {
    public final AudienceListPoller poller;

    public AudienceListCallback(AudienceListPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
        if (code == 0) {
            // On success the list must be non-null, or this check throws before the top bar is
            // touched.
            Intrinsics.checkNotNullExpressionValue(list, "list");
            LiveRoomAnchorFragment.onAudienceListLoaded(this.poller.fragment, list);
        } else {
            // Retry until the audience list can be fetched.
            LiveRoomAnchorFragment.getMainHandlerOf(this.poller.fragment).postDelayed(this.poller, 2000L);
        }
    }
}
