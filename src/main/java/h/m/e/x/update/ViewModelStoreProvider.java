/*
 * Zero-argument function that calls its producer on every invoke and returns the ViewModelStore of
 * the owner it gets back. UpdateDialogFragment pairs it with a FragmentProvider, so its view model
 * lives in that fragment's own store.
 */
package h.m.e.x.update;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Function0 ownerProducer;
  
  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
  
  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }
}
