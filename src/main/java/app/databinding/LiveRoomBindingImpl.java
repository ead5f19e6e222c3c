/*
 * Fills the anchor live room binding from twelve mapped slots, with slot 1 holding the binding of
 * the included live_goods_up layout, and has no expressions of its own. The included binding is
 * watched as local field 0, so a whole-object change there sets bit 0x1 through onGoodsChange. The
 * lifecycle owner, invalidation, the pending check and executeBindings are each passed to the
 * included binding, which keeps the goods row in step with this screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LiveRoomBindingImpl extends LiveRoomBinding {

    @Nullable

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    public static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = new ViewDataBinding.IncludedLayouts(12);

        // Root slot 0 holds the include, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"live_goods_up"}, new int[]{1}, new int[]{R.layout.live_goods_up});

        sViewsWithIds = new SparseIntArray();

        // Slots 2 to 11 are found by id. The constructor casts each slot to the type it expects
        // there.
        sViewsWithIds.put(R.id.after_group, 2);

        sViewsWithIds.put(R.id.bottom_group, 3);

        sViewsWithIds.put(R.id.video_view, 4);

        sViewsWithIds.put(R.id.preview_layout, 5);

        sViewsWithIds.put(R.id.danmaku_anchor, 6);

        sViewsWithIds.put(R.id.top_tool_bar, 7);

        sViewsWithIds.put(R.id.bottom_tool_bar, 8);

        sViewsWithIds.put(R.id.chat_layout, 9);

        sViewsWithIds.put(R.id.heart_layout, 10);

        sViewsWithIds.put(R.id.container, 11);

    }

    // 0x1: included goods binding changed, 0x2: rebind everything
    public long mDirtyFlags;

    /**
     * Twelve slots: the root, the include and the ten ids.
     */
    public LiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The slot count must equal the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    }

    public LiveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 0 is the root ConstraintLayout, slot 1 the goods binding and slot 11 the fragment
        // container. localFieldCount 1 reserves the observed goods binding.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Group) bindings[2], (androidx.constraintlayout.widget.Group) bindings[3], (com.tencent.qcloud.tim.tuikit.live.component.bottombar.BottomToolBarLayout) bindings[8], (com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout) bindings[9], (androidx.fragment.app.FragmentContainerView) bindings[11], (master.flame.danmaku.ui.widget.DanmakuView) bindings[6], (com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.LiveRoomPreviewLayout) bindings[5], (com.tencent.qcloud.tim.tuikit.live.component.topbar.TopToolBarLayout) bindings[7], (app.databinding.GoodsItemBinding2) bindings[1], (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4]);

        // Every bit is set until invalidateAll below writes 0x2.
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        // Registers the included binding so its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.upGoods);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it runs under the same lifecycle as this
        // screen.
        this.upGoods.setLifecycleOwner(lifecycleOwner);

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // The binding's own flags are checked under the lock. The included binding is then
            // asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }

        }

        if (upGoods.hasPendingBindings()) {
            return true;
        }

        return false;

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 is the full-rebind bit. Any nonzero value counts as pending.
            mDirtyFlags = 0x2L;

        }

        // A full rebind here also forces the goods row to rebind.
        upGoods.invalidateAll();

        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables of its own.
        return false;
    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId)

    {
        switch (localFieldId) {

            case 0:

                // Only local field 0 exists, the included goods binding.
                return onGoodsChange((app.databinding.GoodsItemBinding2) object, fieldId);
        }

        return false;
    }

    public final boolean onGoodsChange(GoodsItemBinding2 goods, int fieldId) {

        switch (fieldId) {

            // Field id 0 means the whole included binding changed. This case sets 0x1 and returns
            // true to request a rebind, while any other id returns false.
            case 0: {

                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }

                return true;
            }

        }

        return false;
    }



    @Override

    public void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;
        }

        // Clears this binding's own flags, then runs the included binding's pending bindings.
        executeBindingsOn(this.upGoods);
    }

}
