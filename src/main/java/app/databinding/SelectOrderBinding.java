package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.wolegou.R;
import com.dallefen.wolegou.ui.selectorder.SelectOrderViewModel;

import android.widget.TextView;

/**
 * Base binding for order search; titleText is not kept. The order list is recyclerView.
 */
public abstract class SelectOrderBinding extends ViewDataBinding {

    public final AppCompatEditText searchInput;
    // the close button (id close)
    public final View close;
    public final RecyclerView recyclerView;
    public SelectOrderViewModel viewModel;

    public SelectOrderBinding(Object bindingComponent, View root, int localFieldCount
        , View close
        , RecyclerView recycler
        , AppCompatEditText searchInput
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.searchInput = searchInput;
        this.recyclerView = recycler;
    }

    /**
     * Implementations store the view model and rebind the search box from it.
     */
    public abstract void setViewModel(SelectOrderViewModel viewModel);

    public static SelectOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.select_order_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
