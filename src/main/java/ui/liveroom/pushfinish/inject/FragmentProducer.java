/*
 * Kotlin zero-argument function that always returns the fragment it was built with.
 * PushFinishFragment uses it as the owner source for its view model store.
 */
package ui.liveroom.pushfinish.inject;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

}
