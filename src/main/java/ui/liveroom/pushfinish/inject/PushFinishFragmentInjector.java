/*
 * Contract for injecting the members of a PushFinishFragment.
 */
package ui.liveroom.pushfinish.inject;

public interface PushFinishFragmentInjector {
    void injectPushFinishFragment(PushFinishFragment pushFinishFragment);
}
