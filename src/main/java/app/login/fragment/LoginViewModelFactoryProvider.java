package app.login.fragment;

import android.content.Context;

import app.login.model.AppConfigModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginViewModelFactoryProvider implements Factory<LoginViewModelFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<VerificationCodeModel> apiProvider;
    private final Provider<LoginStatusModel> storeProvider;
    private final Provider<AppConfigModel> dataSourceProvider;

    public LoginViewModelFactoryProvider(Provider<Context> contextProvider, Provider<VerificationCodeModel> apiProvider, Provider<LoginStatusModel> storeProvider, Provider<AppConfigModel> dataSourceProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LoginViewModelFactory get() {
        return newInstance(contextProvider, apiProvider, storeProvider, dataSourceProvider);
    }

    /**
     * Only wraps the providers; nothing is resolved until the factory's create runs.
     */
    public static LoginViewModelFactory newInstance(Provider<Context> contextProvider,
                                                      Provider<VerificationCodeModel> apiProvider,
                                                      Provider<LoginStatusModel> storeProvider,
                                                      Provider<AppConfigModel> dataSourceProvider) {
        return new LoginViewModelFactory(contextProvider, apiProvider,
                storeProvider, dataSourceProvider);
    }
}
