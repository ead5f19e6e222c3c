package app.advert.inject;

import com.dallefen.wolegou.ui.advert.AdvertFragment;

/**
 * Implemented by the fragment component; AdvertFragmentInjectBase casts its component to this.
 */
public interface AdvertFragmentInjector {

    /**
     * Fills AdvertFragment's injected members, once, on the fragment's first attach.
     */
    void injectAdvertFragment(AdvertFragment advertFragment);
}
