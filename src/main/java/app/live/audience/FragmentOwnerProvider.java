/*
 * Returns the wrapped fragment when invoked, which gives ViewModelStoreProvider a way to reach the
 * fragment's view model store.
 */
package app.live.audience;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;

  @Override
  public final Fragment invoke() {
    return fragment;
  }

  public FragmentOwnerProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
