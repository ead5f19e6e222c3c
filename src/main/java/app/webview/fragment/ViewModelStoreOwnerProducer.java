/*
 * Zero-argument function that calls the wrapped producer on every invoke and returns the
 * producer's result's ViewModelStore. WebviewFragment combines it with FragmentOwnerProducer to
 * scope WebviewViewModel to the fragment itself.
 */
package app.webview.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 ownerProducer;

   public ViewModelStoreOwnerProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      // The wrapped producer must return a ViewModelStoreOwner, or this cast throws
      // ClassCastException.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      // Throws if the owner returned a null store, instead of passing null on to the view model
      // lazy.
      Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }
}
