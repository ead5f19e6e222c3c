package app.main.inject;

import android.content.Context;

import app.login.model.AppConfigModel;
import app.login.model.FileSelectHelper;
import app.login.model.LoginStatusModel;
import app.member.api.MemberApi;

import com.dallefen.wolegou.ui.main.MainViewModel;
import com.tencent.mmkv.MMKV;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;


/**
 * Builds MainViewModel from six providers; each call to a() asks every provider for a value again.
 */
public final class MainViewModelFactory implements ViewModelAssistedFactory<MainViewModel> {
    public final Provider<Context> contextProvider;

    public final Provider<MemberApi> repositoryProvider;

    public final Provider<MMKV> mmkvProvider;

    public final Provider<FileSelectHelper> userRepositoryProvider;

    public final Provider<LoginStatusModel> dataSourceProvider;

    public final Provider<AppConfigModel> settingsProvider ;

    /**
     * Argument order must match the MainViewModel constructor, because the values are passed
     * positionally in a().
     */
    public MainViewModelFactory(
            Provider<Context> contextProvider, Provider<MemberApi> repositoryProvider,
            Provider<MMKV> mmkvProvider, Provider<FileSelectHelper> userRepositoryProvider, Provider<LoginStatusModel> dataSourceProvider, Provider<AppConfigModel> settingsProvider
    ) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.mmkvProvider = mmkvProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.settingsProvider = settingsProvider ;
    }

    @Override
    public MainViewModel create(SavedStateHandle viewModelModel) {
        return new MainViewModel(contextProvider.get(), repositoryProvider.get(), mmkvProvider.get(), userRepositoryProvider.get(), dataSourceProvider.get(), settingsProvider.get());
    }
}
