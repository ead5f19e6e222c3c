/*
 * Dagger factory whose get and static newInstance both wrap the stored MemberApi provider in a new
 * PushFinishViewModelFactory. Each get therefore returns a distinct factory, and all of them share
 * that provider.
 */
package ui.liveroom.pushfinish.inject;

import app.member.api.MemberApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PushFinishViewModelFactoryProvider implements Factory<PushFinishViewModelFactory> {
    private final Provider<MemberApi> memberRepositoryProvider;

    public PushFinishViewModelFactoryProvider(Provider<MemberApi> memberRepositoryProvider) {
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public PushFinishViewModelFactory get() {
        return newInstance(memberRepositoryProvider);
    }

    public static PushFinishViewModelFactory newInstance(Provider<MemberApi> memberRepositoryProvider) {
        return new PushFinishViewModelFactory(memberRepositoryProvider);
    }
}
