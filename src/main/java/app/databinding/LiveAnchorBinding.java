/*
 * Declares the typed view fields for the audience live room layout and the static inflate entry
 * points that build it from R.layout.live_room_audience_fragment. The concrete subclass fills
 * every field once in its constructor from the mapped slot array, so the fields are final and set
 * before any caller can reach them. Callers go through inflate, which hands off to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.tuikit.live.component.bottombar.BottomToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout;
import com.tencent.qcloud.tim.tuikit.live.component.topbar.TopToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveAnchorOfflineView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.databinding.DataBindingUtil;
import master.flame.danmaku.ui.widget.DanmakuView;
import com.dallefen.wolegou.R;

/**
 * Abstract base for the audience's live room layout, which shows the anchor. It holds the offline
 * view, toolbars, chat, danmaku, hearts, video and an included goods binding.
 */
public abstract class LiveAnchorBinding extends ViewDataBinding {

    @NonNull

    public final LiveAnchorOfflineView anchorOffline;

    @NonNull

    public final BottomToolBarLayout bottomToolBar;

    @NonNull

    public final ChatLayout chatLayout;

    @NonNull

    public final DanmakuView danmakuView;

    @NonNull

    public final HeartLayout heartLayout;

    /**
     * This root is the layout's ConstraintLayout, received as root2. The constructor's View root
     * parameter goes only to the superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull

    public final TopToolBarLayout topBar;

    /**
     * This is a nested binding for the included goods layout rather than a view. Its own fields
     * hold the icon, the name and the cart badge.
     */
    @NonNull

    public final GoodsItemBinding2 upGoods;

    /**
     * The video surface, received as anchorVideoView.
     */
    @NonNull

    public final TXCloudVideoView videoView;

    /**
     * The argument named "goods" is stored as upGoods, and "anchorVideoView" as videoView.
     */
    public LiveAnchorBinding(Object bindingComponent, View root, int localFieldCount, LiveAnchorOfflineView offlineView, BottomToolBarLayout bottomBar, ChatLayout chatLayout, DanmakuView danmakuView, HeartLayout heartLayout, androidx.constraintlayout.widget.ConstraintLayout root2, TopToolBarLayout topBar, GoodsItemBinding2 goods, TXCloudVideoView anchorVideoView) {

        super(bindingComponent, root, localFieldCount);

        this.anchorOffline = offlineView;
        this.bottomToolBar = bottomBar;
        this.chatLayout = chatLayout;
        this.danmakuView = danmakuView;
        this.heartLayout = heartLayout;
        // root2 fills this field, which hides nothing from the superclass call above because that
        // call already used the View parameter.
        this.root = root2;
        this.topBar = topBar;
        this.upGoods = goods;
        this.videoView = anchorVideoView;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated view is added to
     * viewGroup.
     */
    public static LiveAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflateInternal(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated

    public static LiveAnchorBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {

        // The cast holds only when the binding created for this layout extends LiveAnchorBinding.
        return (LiveAnchorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_room_audience_fragment, viewGroup, attachToRoot, bindingComponent);
    }
}
