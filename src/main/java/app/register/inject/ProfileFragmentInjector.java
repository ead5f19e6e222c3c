/*
 * Contract the fragment component must implement for ProfileFragmentInjectBase's cast.
 */
package app.register.inject;

import com.dallefen.wolegou.ui.register.ProfileFragment;

public interface ProfileFragmentInjector {

    void injectProfileFragment(ProfileFragment fragment);
}
