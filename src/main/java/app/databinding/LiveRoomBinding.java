/*
 * Declares the typed fields for the anchor live room layout, R.layout.live_room_anchor_fragment,
 * and the inflate entry points that build it. The concrete subclass passes its mapped slots into
 * the constructor, which stores them in final fields. Two Group fields let callers change the
 * visibility of whole sets of views at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.tuikit.live.component.bottombar.BottomToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout;
import com.tencent.qcloud.tim.tuikit.live.component.topbar.TopToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.LiveRoomPreviewLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.databinding.DataBindingUtil;
import master.flame.danmaku.ui.widget.DanmakuView;
import com.dallefen.wolegou.R;

/**
 * Abstract base for the anchor's live room layout. It includes a goods item binding and exposes the player,
 * chat and toolbar views.
 */
public abstract class LiveRoomBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    @NonNull

    public final Group afterGroup;

    /**
     * A second Group, with the same rule as afterGroup.
     */
    @NonNull

    public final Group bottomGroup;

    @NonNull

    public final BottomToolBarLayout bottomBar;

    @NonNull

    public final ChatLayout chatLayout;

    @NonNull

    public final DanmakuView danmakuView;

    @NonNull

    public final HeartLayout heartLayout;

    /**
     * The layout's ConstraintLayout, passed as root2. The View root argument goes only to the
     * superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull

    public final LiveRoomPreviewLayout previewLayout;

    @NonNull

    public final TopToolBarLayout topBar;

    /**
     * A nested binding for the included goods row, not a view.
     */
    @NonNull

    public final GoodsItemBinding2 upGoods;

    @NonNull

    public final TXCloudVideoView videoView;

    /**
     * Parameters come in the order the subclass passes them. The goods parameter is stored as
     * upGoods and anchorVideoView as videoView.
     */
    public LiveRoomBinding(Object bindingComponent, View root, int localFieldCount, Group afterGroup, Group bottomGroup, BottomToolBarLayout bottomBar, ChatLayout chatLayout, androidx.fragment.app.FragmentContainerView previewContainer, DanmakuView danmakuView, HeartLayout heartLayout, androidx.constraintlayout.widget.ConstraintLayout root2, LiveRoomPreviewLayout previewLayout, TopToolBarLayout topBar, GoodsItemBinding2 goods, TXCloudVideoView anchorVideoView) {

        super(bindingComponent, root, localFieldCount);

        this.afterGroup = afterGroup;
        this.bottomGroup = bottomGroup;
        this.bottomBar = bottomBar;
        this.chatLayout = chatLayout;
        this.danmakuView = danmakuView;
        this.heartLayout = heartLayout;
        this.root = root2;
        this.previewLayout = previewLayout;
        this.topBar = topBar;
        this.upGoods = goods;
        this.videoView = anchorVideoView;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        return inflateInternal(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated

    public static LiveRoomBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {

        // Inflates the anchor layout and casts the binding created for it.
        return (LiveRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_room_anchor_fragment, viewGroup, attachToRoot, bindingComponent);
    }
}
