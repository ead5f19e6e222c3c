/*
 * Component contract that HiltCustomerServiceActivity casts to when injecting a
 * CustomerServiceActivity.
 */
package app.chat.order;

import com.dallefen.wolegou.ui.customerservice.CustomerServiceActivity;

public interface CustomerServiceActivityInjector {
    void inject(CustomerServiceActivity activity);
}
