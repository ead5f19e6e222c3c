/*
 * Looks up the view model store from the owner that the wrapped function returns, on each
 * invocation. That owner must be a ViewModelStoreOwner, or the cast fails.
 */
package app.live.audience;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Function0 ownerProducer;

  @Override
  public final ViewModelStore invoke() {
    return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
  }

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
