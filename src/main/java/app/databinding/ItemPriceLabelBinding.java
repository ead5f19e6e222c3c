/*
 * Abstract binding base for the audience goods item layout that keeps an image view, a name view
 * and a buy button together with the Goods they show. Its static inflate methods create the
 * layout's binding and return it as this type. Subclasses provide setGoods and the binding itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dallefen.wolegou.R;

public abstract class ItemPriceLabelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buyButton;
    /**
     * This base only holds the Goods, and setGoods is left to subclasses.
     */
    public app.data.bean.Goods mGoods;

    public ItemPriceLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView buyButton
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Subclasses pass views in the parameter order buyButton, imageView, nameText.
        this.buyButton = buyButton;
        this.imageView = imageView;
        this.nameText = nameText;
    }
    public abstract void setGoods(@Nullable app.data.bean.Goods goods);

    @NonNull
    public static ItemPriceLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component passed on here may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPriceLabelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates audience_goods_item and casts the binding to this base type.
        return (ItemPriceLabelBinding)inflateInternal(inflater, R.layout.audience_goods_item, root, attachToRoot, component);
    }
}
