package app.main.inject;

import android.content.Context;

import app.login.model.AppConfigModel;
import app.login.model.FileSelectHelper;
import app.login.model.LoginStatusModel;
import app.member.api.MemberApi;

import com.tencent.mmkv.MMKV;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Static entry point for building MainViewModelFactory from its providers.
 */
public final class MainViewModelFactoryCreator implements Factory<MainViewModelFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<MemberApi> repositoryProvider;
    private final Provider<MMKV> mmkvProvider;
    private final Provider<FileSelectHelper> fileSelectHelperProvider;
    private final Provider<LoginStatusModel> userRepositoryProvider;
    private final Provider<AppConfigModel> settingsProvider;

    public MainViewModelFactoryCreator(Provider<Context> contextProvider, Provider<MemberApi> repositoryProvider, Provider<MMKV> mmkvProvider, Provider<FileSelectHelper> fileSelectHelperProvider, Provider<LoginStatusModel> userRepositoryProvider, Provider<AppConfigModel> settingsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.mmkvProvider = mmkvProvider;
        this.fileSelectHelperProvider = fileSelectHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public MainViewModelFactory get() {
        return newInstance(contextProvider, repositoryProvider, mmkvProvider, fileSelectHelperProvider, userRepositoryProvider, settingsProvider);
    }


    /**
     * Parameter names differ from the factory's field names, but position decides the field: the
     * fourth argument becomes userRepositoryProvider and the fifth dataSourceProvider.
     */
    public static MainViewModelFactory newInstance(Provider<Context> contextProvider, Provider<MemberApi> repositoryProvider,
                                                   Provider<MMKV> mmkvProvider, Provider<FileSelectHelper> fileSelectHelperProvider, Provider<LoginStatusModel> userRepositoryProvider, Provider<AppConfigModel> settingsProvider) {
        return new MainViewModelFactory(contextProvider,

                repositoryProvider,  mmkvProvider, fileSelectHelperProvider, userRepositoryProvider, settingsProvider);
    }
}
