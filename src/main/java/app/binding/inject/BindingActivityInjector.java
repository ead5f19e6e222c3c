/*
 * Component contract that HiltBindingActivity casts to when injecting a BindingActivity.
 */
package app.binding.inject;

import com.dallefen.wolegou.ui.binding.BindingActivity;

public interface BindingActivityInjector {
    void inject(BindingActivity activity);
}
