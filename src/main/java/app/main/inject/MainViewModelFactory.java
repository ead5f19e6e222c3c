package app.main.inject;

import android.content.Context;

import app.login.model.AppConfigModel;
import app.login.model.FileSelectHelper;
import app.login.model.LoginStatusModel;
import app.member.api.MemberApi;

import com.dallefen.wolegou.ui.main.MainViewModel;
import com.tencent.mmkv.MMKV;

import f.r.y;

/**
 * Builds MainViewModel from six providers; each call to a() asks every provider for a value again.
 */
public final class MainViewModelFactory implements f.p.a.b<MainViewModel> {
    public final k.a.a<Context> contextProvider;

    public final k.a.a<MemberApi> repositoryProvider;

    public final k.a.a<MMKV> mmkvProvider;

    public final k.a.a<FileSelectHelper> userRepositoryProvider;

    public final k.a.a<LoginStatusModel> dataSourceProvider;

    public final k.a.a<AppConfigModel> settingsProvider ;

    /**
     * Argument order must match the MainViewModel constructor, because the values are passed
     * positionally in a().
     */
    public MainViewModelFactory(
            k.a.a<Context> contextProvider, k.a.a<MemberApi> repositoryProvider,
            k.a.a<MMKV> mmkvProvider, k.a.a<FileSelectHelper> userRepositoryProvider, k.a.a<LoginStatusModel> dataSourceProvider, k.a.a<AppConfigModel> settingsProvider
    ) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.mmkvProvider = mmkvProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.settingsProvider = settingsProvider ;
    }

    @Override
    public MainViewModel a(y viewModelModel) {
        return new MainViewModel(contextProvider.get(), repositoryProvider.get(), mmkvProvider.get(), userRepositoryProvider.get(), dataSourceProvider.get(), settingsProvider.get());
    }
}
