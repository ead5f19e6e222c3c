package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.wolegou.ui.selectorder.SelectOrderViewModel;

import android.widget.TextView;

/**
 * Base binding for order search; recycler and titleText are not kept. This class declares no
 * view-model setter.
 */
public abstract class SelectOrderBinding extends ViewDataBinding {

    public final AppCompatEditText searchInput;
    public final View divider;
    public SelectOrderViewModel viewModel;

    public SelectOrderBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , RecyclerView recycler
        , AppCompatEditText searchInput
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.searchInput = searchInput;
    }


}
