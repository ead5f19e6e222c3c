package h.m.e.x.update;

import f.r.e0;
import f.r.f0;

import l.v.d.j_2;
import l.v.d.k_2;

public final class ViewModelStoreProvider extends k_2<e0> implements l.v.c.a<e0> {
  public final l.v.c.a ownerProducer;
  
  public ViewModelStoreProvider(l.v.c.a ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
  
  @Override
  public final e0 invoke() {
    // The owner has to be a ViewModelStoreOwner, or the cast fails.
    e0 viewModelStore = ((f0)this.ownerProducer.invoke()).getViewModelStore();
    j_2.b(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }
}
