/*
 * Zero-argument function that always returns the fragment given to its constructor;
 * UpdateDialogFragment uses it as the owner source for its view-model store.
 */
package h.m.e.x.update;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;
  
  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
  
  @Override
  public final Fragment invoke() { return this.fragment; }
}
