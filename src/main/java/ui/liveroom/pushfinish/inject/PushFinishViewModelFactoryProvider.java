package ui.liveroom.pushfinish.inject;

import app.member.api.MemberApi;

import javax.inject.Provider;

public final class PushFinishViewModelFactoryProvider implements i.b.c<PushFinishViewModelFactory> {
    /**
     * Static entry point that wraps the provider without resolving it.
     */
    public static PushFinishViewModelFactory provide(Provider<MemberApi> memberRepositoryProvider) {
        return new PushFinishViewModelFactory(memberRepositoryProvider);
    }
}
