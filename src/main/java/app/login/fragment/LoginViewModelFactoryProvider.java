package app.login.fragment;

import android.content.Context;

import app.login.model.AppConfigModel;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;

import javax.inject.Provider;

public final class LoginViewModelFactoryProvider implements i.b.c<LoginViewModelFactory> {
    /**
     * Only wraps the providers; nothing is resolved until the factory's create runs.
     */
    public static LoginViewModelFactory provide(Provider<Context> contextProvider,
                                                      Provider<VerificationCodeModel> apiProvider,
                                                      Provider<LoginStatusModel> storeProvider,
                                                      Provider<AppConfigModel> dataSourceProvider) {
        return new LoginViewModelFactory(contextProvider, apiProvider,
                storeProvider, dataSourceProvider);
    }
}
