/*
 * Dagger Factory that returns a new MainViewModelFactory on every get(), passing on the six
 * providers it received rather than values taken from them. Because only providers travel onward,
 * no dependency is built until the view model factory's create() runs. get() goes through the
 * static newInstance(), which other code can also call with its own providers.
 */
package app.main.inject;

import android.content.Context;

import app.login.model.AppConfigModel;
import app.login.model.FileSelectHelper;
import app.login.model.LoginStatusModel;
import app.member.api.MemberApi;

import com.tencent.mmkv.MMKV;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MainViewModelFactoryCreator implements Factory<MainViewModelFactory> {
    /**
     * Private copies of the providers, kept only to be passed to newInstance() on each get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<MemberApi> memberApiProvider;
    private final Provider<MMKV> mmkvProvider;
    private final Provider<FileSelectHelper> fileSelectHelperProvider;
    private final Provider<LoginStatusModel> loginStatusModelProvider;
    private final Provider<AppConfigModel> appConfigModelProvider;

    public MainViewModelFactoryCreator(Provider<Context> contextProvider, Provider<MemberApi> memberApiProvider, Provider<MMKV> mmkvProvider, Provider<FileSelectHelper> fileSelectHelperProvider, Provider<LoginStatusModel> loginStatusModelProvider, Provider<AppConfigModel> appConfigModelProvider) {
        this.contextProvider = contextProvider;
        this.memberApiProvider = memberApiProvider;
        this.mmkvProvider = mmkvProvider;
        this.fileSelectHelperProvider = fileSelectHelperProvider;
        this.loginStatusModelProvider = loginStatusModelProvider;
        this.appConfigModelProvider = appConfigModelProvider;
    }

    @Override
    public MainViewModelFactory get() {
        // Each call makes a new factory object; two calls give two factories that share the same
        // providers.
        return newInstance(contextProvider, memberApiProvider, mmkvProvider, fileSelectHelperProvider, loginStatusModelProvider, appConfigModelProvider);
    }


    /**
     * Position decides the field: the arguments go to the factory's constructor in its order.
     */
    public static MainViewModelFactory newInstance(Provider<Context> contextProvider, Provider<MemberApi> memberApiProvider,
                                                   Provider<MMKV> mmkvProvider, Provider<FileSelectHelper> fileSelectHelperProvider, Provider<LoginStatusModel> loginStatusModelProvider, Provider<AppConfigModel> appConfigModelProvider) {
        return new MainViewModelFactory(contextProvider,

                memberApiProvider,  mmkvProvider, fileSelectHelperProvider, loginStatusModelProvider, appConfigModelProvider);
    }
}
