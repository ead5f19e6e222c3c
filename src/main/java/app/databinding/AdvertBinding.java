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

/**
 * Holds the advert screen's image and skip text views.
 */
public abstract class AdvertBinding extends ViewDataBinding {
    public final ImageView adImage;
    public final TextView skipText;

    public abstract void setViewModel(AdvertViewModel advertViewModel);

    public AdvertBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.adImage = imageView;
        this.skipText = textView;
    }

    /**
     * Uses the default binding component.
     */
    public static AdvertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvertBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The result is cast to this type, so the layout must be this screen's.
        return ViewDataBinding.<AdvertBinding>inflateInternal(layoutInflater, R.layout.advert_fragment, viewGroup, z, obj);
    }
}
