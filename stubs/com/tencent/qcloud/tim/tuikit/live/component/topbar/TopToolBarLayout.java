/*
 * Stand-in for TUIKit live's TopToolBarLayout (com.tencent.qcloud.tim.tuikit.live.component.topbar):
 * the live room's top bar (anchor, follow button, audience avatars). Here a LinearLayout that
 * inflates from XML and shows the anchor's name, a follow button while not followed, the audience
 * (one entry a member, by name or id) and their count; clicks go to the delegate.
 */
package com.tencent.qcloud.tim.tuikit.live.component.topbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the audience in a map that holds the order users were added, keyed by user id. Adding an
 * id already present replaces its info but keeps its place, and a null user or one without an id
 * is skipped. Every add or remove rebuilds all the name entries and the count text. Each click
 * goes to whatever delegate is set at the time of the click, or nowhere if none is set.
 */
public class TopToolBarLayout extends LinearLayout {
    private final TextView anchorNameView;
    private final TextView followView;
    private final LinearLayout audienceView;
    private final TextView audienceCountView;
    private final Map<String, TRTCLiveRoomDef.TRTCLiveUserInfo> audience = new LinkedHashMap<>();
    private TopToolBarDelegate delegate;
    private TRTCLiveRoomDef.LiveAnchorInfo anchorInfo;
    private boolean hasFollowed;

    public TopToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        anchorNameView = text(context);
        anchorNameView.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickAnchorAvatar();
            }
        });
        followView = text(context);
        followView.setText("关注");
        followView.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickFollow(anchorInfo);
            }
        });
        audienceView = new LinearLayout(context);
        audienceCountView = text(context);
        audienceCountView.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickOnlineNum();
            }
        });
        addView(anchorNameView);
        addView(followView);
        addView(audienceView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(audienceCountView);
        showAudience();
    }

    public void setTopToolBarDelegate(TopToolBarDelegate delegate) {
        this.delegate = delegate;
    }

    public void setAnchorInfo(TRTCLiveRoomDef.LiveAnchorInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
        anchorNameView.setText(anchorInfo == null ? "" : displayName(anchorInfo.userName, anchorInfo.userId));
    }

    public TRTCLiveRoomDef.LiveAnchorInfo getAnchorInfo() {
        return anchorInfo;
    }

    public void setHasFollowed(boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
        followView.setVisibility(hasFollowed ? View.GONE : View.VISIBLE);
    }

    public boolean hasFollowed() {
        return hasFollowed;
    }

    public void addAudienceListUser(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        if (userInfo != null && userInfo.userId != null) {
            audience.put(userInfo.userId, userInfo);
        }
        showAudience();
    }

    public void addAudienceListUser(List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
        if (list != null) {
            for (TRTCLiveRoomDef.TRTCLiveUserInfo userInfo : list) {
                if (userInfo != null && userInfo.userId != null) {
                    audience.put(userInfo.userId, userInfo);
                }
            }
        }
        showAudience();
    }

    public void removeAudienceUser(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        if (userInfo != null) {
            audience.remove(userInfo.userId);
        }
        showAudience();
    }

    /** The audience shown, in the order they came. */
    public List<TRTCLiveRoomDef.TRTCLiveUserInfo> getAudienceList() {
        return new ArrayList<>(audience.values());
    }

    public View getFollowView() {
        return followView;
    }

    private void showAudience() {
        audienceView.removeAllViews();
        for (final TRTCLiveRoomDef.TRTCLiveUserInfo userInfo : audience.values()) {
            TextView item = text(getContext());
            item.setText(displayName(userInfo.userName, userInfo.userId));
            item.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickAudience(userInfo);
                }
            });
            audienceView.addView(item);
        }
        audienceCountView.setText(audience.size() + "人");
    }

    private static String displayName(String name, String userId) {
        return TextUtils.isEmpty(name) ? (userId == null ? "" : userId) : name;
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(12, 0, 12, 0);
        return view;
    }

    public interface TopToolBarDelegate {
        void onClickAnchorAvatar();

        void onClickFollow(TRTCLiveRoomDef.LiveAnchorInfo liveAnchorInfo);

        void onClickAudience(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

        void onClickOnlineNum();
    }
}
