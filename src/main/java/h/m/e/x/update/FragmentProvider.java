package h.m.e.x.update;

import androidx.fragment.app.Fragment;

import l.v.d.k_2;

/**
 * Supplies the fragment whose ViewModelStore the view model uses.
 */
public final class FragmentProvider extends k_2<Fragment> implements l.v.c.a<Fragment> {
  public final Fragment fragment;
  
  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
  
  @Override
  public final Fragment invoke() { return this.fragment; }
}
