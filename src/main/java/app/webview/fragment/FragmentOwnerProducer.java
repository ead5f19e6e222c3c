/*
 * Zero-argument function that returns the fragment it was built with. WebviewFragment wraps it in
 * ViewModelStoreOwnerProducer so its view model lives in that fragment's store.
 */
package app.webview.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment fragment;

   public FragmentOwnerProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
