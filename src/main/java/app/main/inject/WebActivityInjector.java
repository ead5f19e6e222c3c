/*
 * Contract the activity component must implement for WebActivityInjectBase's cast.
 */
package app.main.inject;

import com.dallefen.wolegou.ui.main.WebActivity;

public interface WebActivityInjector {

    void injectWebActivity(WebActivity activity);
}
