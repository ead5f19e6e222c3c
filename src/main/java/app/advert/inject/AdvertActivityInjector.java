package app.advert.inject;

import com.dallefen.wolegou.ui.advert.AdvertActivity;

/**
 * Implemented by the activity component; AdvertActivityInjectBase casts its component to this.
 */
public interface AdvertActivityInjector {

    /**
     * Fills AdvertActivity's injected members; it is called from onCreate, before super.onCreate.
     */
    void injectAdvertActivity(AdvertActivity advertActivity);
}
