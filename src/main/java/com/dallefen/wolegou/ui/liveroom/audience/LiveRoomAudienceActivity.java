package com.dallefen.wolegou.ui.liveroom.audience;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.live.audience.GeneratedLiveRoomAudienceActivity;
import app.live.audience.LiveRoomAudienceFragment;

/**
 * The audience's live room: hosts LiveRoomAudienceFragment for the room id and the anchor's IM
 * user id it is started with (the page's homeLive). The Hilt graph (AppComponent and
 * GeneratedLiveRoomAudienceActivity) names and injects it.
 */
public class LiveRoomAudienceActivity extends GeneratedLiveRoomAudienceActivity {
    private static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    private static final String KEY_ANCHOR_ID = "KEY_ANCHOR_ID";

    public static void start(Context context, int roomId, String anchorId) {
        Intent intent = new Intent(context, LiveRoomAudienceActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_ANCHOR_ID, anchorId);
        // A context that is not an activity has no task of its own. Android then requires NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            String anchorId = getIntent().getStringExtra(KEY_ANCHOR_ID);
            LiveRoomAudienceFragment fragment = LiveRoomAudienceFragment.companion.newInstance(
                    getIntent().getIntExtra(KEY_ROOM_ID, 0), anchorId == null ? "" : anchorId);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
