/*
 * Abstract data binding for the advert screen layout. It holds the ad image and skip text views,
 * which a subclass supplies from the inflated layout. inflate takes the default binding component
 * and delegates to inflateWithComponent, which inflates advert_fragment and returns the result
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallefen.wolegou.ui.advert.AdvertViewModel;
import com.dallefen.wolegou.R;

public abstract class AdvertBinding extends ViewDataBinding {
    public final ImageView adImage;
    public final TextView skipText;

    public abstract void setViewModel(AdvertViewModel viewModel);

    /**
     * localFieldCount is handed to ViewDataBinding unchanged. AdvertBindingImpl passes 0 because
     * nothing in the layout is observed.
     */
    public AdvertBinding(Object bindingComponent, View root, int localFieldCount, ImageView adImage, TextView skipText) {
        super(bindingComponent, root, localFieldCount);
        this.adImage = adImage;
        this.skipText = skipText;
    }

    public static AdvertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvertBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The result is cast to this type, so the layout must be this screen's.
        return ViewDataBinding.<AdvertBinding>inflateInternal(inflater, R.layout.advert_fragment, parent, attachToParent, bindingComponent);
    }
}
