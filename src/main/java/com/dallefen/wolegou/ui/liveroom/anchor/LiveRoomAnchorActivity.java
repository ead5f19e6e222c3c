package com.dallefen.wolegou.ui.liveroom.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.liveroom.anchor.LiveRoomAnchorActivityBase;
import app.liveroom.anchor.LiveRoomAnchorFragment;

/**
 * The anchor's live room: hosts LiveRoomAnchorFragment for the room id and name it is started
 * with (the page's nativeUpLive). The Hilt graph (AppComponent and LiveRoomAnchorActivityBase)
 * names and injects it.
 */
public class LiveRoomAnchorActivity extends LiveRoomAnchorActivityBase {
    private static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    private static final String KEY_ROOM_NAME = "KEY_ROOM_NAME";

    public static void start(Context context, int roomId, String roomName) {
        Intent intent = new Intent(context, LiveRoomAnchorActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_ROOM_NAME, roomName);
        // A context that is not an activity, such as the application, has no task of its own.
        // Android then requires NEW_TASK to start an activity.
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
            String roomName = getIntent().getStringExtra(KEY_ROOM_NAME);
            LiveRoomAnchorFragment fragment = LiveRoomAnchorFragment.Companion.newInstance(
                    getIntent().getIntExtra(KEY_ROOM_ID, 0), roomName == null ? "" : roomName);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    /** While live, back asks as the close button does; otherwise (and from the fragment's finishRoom) it leaves. */
    @Override
    public void onBackPressed() {
        // This is the fragment placed in onCreate, or the one the fragment manager restored under
        // the same container.
        LiveRoomAnchorFragment fragment = (LiveRoomAnchorFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment.getViewModel().isLive()) {
            fragment.preExitRoom();
        } else {
            super.onBackPressed();
        }
    }
}
