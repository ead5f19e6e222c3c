/*
 * Contract the activity component must implement for RegisterActivityInjectBase's cast.
 */
package app.register.inject;

import com.dallefen.wolegou.ui.register.RegisterActivity;

public interface RegisterActivityInjector {

    void injectRegisterActivity(RegisterActivity activity);
}
