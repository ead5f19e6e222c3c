/*
 * Contract the activity component must implement for MainActivityInjectBase's cast.
 */
package app.main.inject;

import com.dallefen.wolegou.ui.main.MainActivity;

public interface MainActivityInjector {

    void injectMainActivity(MainActivity mainActivity);
}
