/*
 * Abstract binding base for the audience goods dialog layout that holds the empty-text view, the
 * recycler view and the view model. Its static inflate methods build the concrete binding from
 * that layout and return it as this type. Subclasses implement setViewModel and the binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

public abstract class AudienceGoodsListBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * AudienceGoodsListBinding writes this field in setViewModel and reads it on its next
     * executeBindings, not at the moment of assignment.
     */
    public com.dallefen.wolegou.ui.liveroom.audience.AudienceGoodsViewModel mViewModel;

    public AudienceGoodsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(@Nullable com.dallefen.wolegou.ui.liveroom.audience.AudienceGoodsViewModel viewModel);

    @NonNull
    public static AudienceGoodsListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, which may be null, to the method
        // below.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AudienceGoodsListBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which is cast here to this
        // base type.
        return (AudienceGoodsListBaseBinding)inflateInternal(inflater, R.layout.audience_goods_dialog_fragment, root, attachToRoot, component);
    }
}
