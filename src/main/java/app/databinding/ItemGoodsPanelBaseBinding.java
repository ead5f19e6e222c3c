/*
 * Abstract binding base that holds only the Order in mGoodsItem, which AudienceGoodsPanelBinding
 * reads during executeBindings.
 */
package app.databinding;

import android.view.View;

public abstract class ItemGoodsPanelBaseBinding extends androidx.databinding.ViewDataBinding {
    public app.data.bean.Order mGoodsItem;

    public ItemGoodsPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
