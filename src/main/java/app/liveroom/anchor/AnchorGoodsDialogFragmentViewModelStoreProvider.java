package app.liveroom.anchor;

import f.r.e0;
import f.r.f0;

/**
 * Resolves the view model store from the owner producer every time it is invoked.
 */
public final class AnchorGoodsDialogFragmentViewModelStoreProvider extends l.v.d.k_2<e0> implements l.v.c.a<e0> {
    public final l.v.c.a $ownerProducer;

    public AnchorGoodsDialogFragmentViewModelStoreProvider(l.v.c.a ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final e0 invoke() {
        // The owner must implement f0, or this cast throws.
        e0 viewModelStore = ((f0) this.$ownerProducer.invoke()).getViewModelStore();
        l.v.d.j_2.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
