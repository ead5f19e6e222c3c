package app.advert.inject;

import android.app.Activity;

import app.member.api.MemberApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AdvertViewModelFactory; it passes the providers through unresolved.
 */
public final class AdvertViewModelFactoryCreator implements Factory<AdvertViewModelFactory> {
    /**
     * Kept as providers, so get never resolves the activity or the API itself.
     */
    private final Provider<Activity> activity;
    private final Provider<MemberApi> repository;

    public AdvertViewModelFactoryCreator(Provider<Activity> activity, Provider<MemberApi> repository) {
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public AdvertViewModelFactory get() {
        // Each get builds a new AdvertViewModelFactory, because nothing is cached here.
        return newInstance(activity, repository);
    }

    /**
     * Static entry that wraps both providers in a new AdvertViewModelFactory.
     */
    public static AdvertViewModelFactory newInstance(Provider<Activity> activity, Provider<MemberApi> repository) {
        return new AdvertViewModelFactory(activity, repository);
    }
}
