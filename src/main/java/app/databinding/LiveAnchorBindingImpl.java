/*
 * Maps the audience live room views into nine slots, with slot 1 holding the binding of the
 * included live_goods_up layout, and binds no expressions of its own. The included binding is
 * registered as local field 0, so its changes come back through onFieldChange and onGoodsChange,
 * which set a dirty bit. hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings
 * each pass the call on to that included binding, so pending work in the goods row counts as
 * pending work here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.dallefen.wolegou.R;

/**
 * Audience live room binding. It mirrors the anchor's live room one: it forwards lifecycle and
 * dirtiness to the included goods binding.
 */
public class LiveAnchorBindingImpl extends LiveAnchorBinding {

    @Nullable

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    public static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = new ViewDataBinding.IncludedLayouts(9);

        // The include sits in the root, slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"live_goods_up"}, new int[]{1}, new int[]{R.layout.live_goods_up});

        sViewsWithIds = new SparseIntArray();

        // Slots 2 to 8 are views found by id only. The constructor reads them back by these
        // numbers.
        sViewsWithIds.put(R.id.video_view, 2);

        sViewsWithIds.put(R.id.danmaku_audience, 3);

        sViewsWithIds.put(R.id.top_tool_bar, 4);

        sViewsWithIds.put(R.id.bottom_tool_bar, 5);

        sViewsWithIds.put(R.id.chat_layout, 6);

        sViewsWithIds.put(R.id.heart_layout, 7);

        sViewsWithIds.put(R.id.anchor_offline, 8);

    }

    // 0x1: included goods binding changed
    public long mDirtyFlags;

    public LiveAnchorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Must match the 9 given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    public LiveAnchorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // localFieldCount 1 reserves the one observed field, which is the included goods binding.
        super(bindingComponent, root, 1, (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveAnchorOfflineView) bindings[8], (com.tencent.qcloud.tim.tuikit.live.component.bottombar.BottomToolBarLayout) bindings[5], (com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout) bindings[6], (master.flame.danmaku.ui.widget.DanmakuView) bindings[3], (com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.tencent.qcloud.tim.tuikit.live.component.topbar.TopToolBarLayout) bindings[4], (app.databinding.GoodsItemBinding2) bindings[1], (com.tencent.rtmp.ui.TXCloudVideoView) bindings[2]);

        // Every bit is set until invalidateAll below writes 0x4.
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        // Routes changes in the included binding to onFieldChange with id 0.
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

            // The binding's own flags are checked under the lock, but the child is asked outside
            // it. This binding's lock is therefore never held while calling into the included one.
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

            // 0x4 is the full-rebind bit in this class. Any nonzero value makes hasPendingBindings
            // true.
            mDirtyFlags = 0x4L;

        }

        // The included row is invalidated too, so a full rebind reaches its views.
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

                // Local field 0 is the only registered field, the included goods binding.
                return onGoodsChange((app.databinding.GoodsItemBinding2) object, fieldId);
        }

        return false;
    }

    public final boolean onGoodsChange(GoodsItemBinding2 goods, int fieldId) {

        switch (fieldId) {

            // Field id 0 signals a change of the whole object, and returning true requests a
            // rebind. Any other id returns false and causes no rebind.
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

        // Runs the included binding's pending work. With no expressions here, clearing the flags
        // is all this binding does itself.
        executeBindingsOn(this.upGoods);
    }

}
