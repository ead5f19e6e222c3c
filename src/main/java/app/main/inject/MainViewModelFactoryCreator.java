package app.main.inject;

import android.content.Context;

import app.login.model.AppConfigModel;
import app.login.model.FileSelectHelper;
import app.login.model.LoginStatusModel;
import app.member.api.MemberApi;

import com.tencent.mmkv.MMKV;

/**
 * Static entry point for building MainViewModelFactory from its providers.
 */
public final class MainViewModelFactoryCreator implements i.b.c<MainViewModelFactory> {

    /**
     * Parameter names differ from the factory's field names, but position decides the field: the
     * fourth argument becomes userRepositoryProvider and the fifth dataSourceProvider.
     */
    public static MainViewModelFactory newInstance(k.a.a<Context> contextProvider, k.a.a<MemberApi> repositoryProvider,
                                                   k.a.a<MMKV> mmkvProvider, k.a.a<FileSelectHelper> fileSelectHelperProvider, k.a.a<LoginStatusModel> userRepositoryProvider, k.a.a<AppConfigModel> settingsProvider) {
        return new MainViewModelFactory(contextProvider,

                repositoryProvider,  mmkvProvider, fileSelectHelperProvider, userRepositoryProvider, settingsProvider);
    }
}
