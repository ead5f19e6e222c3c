/*
 * Component contract that HiltBindingFragment casts to when injecting a BindingFragment.
 */
package app.binding.inject;

import com.dallefen.wolegou.ui.binding.BindingFragment;

public interface BindingFragmentInjector {
    void inject(BindingFragment fragment);
}
