/*
 * Dagger factory that produces CustomerServiceViewModelFactory instances sharing one member API
 * provider. get and newInstance pass the provider itself along, so the member API is resolved only
 * when a view model is actually created.
 */
package app.chat.order;

import app.member.api.MemberApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceViewModelFactoryProvider implements Factory<CustomerServiceViewModelFactory> {
    private final Provider<MemberApi> repositoryProvider;

    public CustomerServiceViewModelFactoryProvider(Provider<MemberApi> memberApiProvider) {
        this.repositoryProvider = memberApiProvider;
    }

    @Override
    public CustomerServiceViewModelFactory get() {
        return newInstance(repositoryProvider);
    }

    public static CustomerServiceViewModelFactory newInstance(Provider<MemberApi> memberApiProvider) {
        return new CustomerServiceViewModelFactory(memberApiProvider);
    }
}
