/*
 * Contract the activity component must implement for RegisterNickActivityInjectBase's cast.
 */
package app.register.inject;

import com.dallefen.wolegou.ui.register.RegisterNIckActivity;

public interface RegisterNickActivityInjector {
    void injectRegisterNickActivity(RegisterNIckActivity activity);
}
