/*
 * Holds the providers MainViewModel needs and turns them into a view model when Hilt's ViewModel
 * factory calls create(). MainViewModelFactoryCreator builds instances of this class; the
 * SavedStateHandle passed to create() is not used.
 */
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
 * Builds MainViewModel from six providers; each call to create() asks every provider for a value again.
 */
public final class MainViewModelFactory implements ViewModelAssistedFactory<MainViewModel> {
    /**
     * All six fields are public and final; they are set once in the constructor and only read in
     * create().
     */
    public final Provider<Context> contextProvider;

    public final Provider<MemberApi> memberApiProvider;

    public final Provider<MMKV> mmkvProvider;

    public final Provider<FileSelectHelper> fileSelectHelperProvider;

    public final Provider<LoginStatusModel> loginStatusModelProvider;

    public final Provider<AppConfigModel> appConfigModelProvider ;

    /**
     * Argument order must match the MainViewModel constructor, because the values are passed
     * positionally in create().
     */
    public MainViewModelFactory(
            Provider<Context> contextProvider, Provider<MemberApi> memberApiProvider,
            Provider<MMKV> mmkvProvider, Provider<FileSelectHelper> fileSelectHelperProvider, Provider<LoginStatusModel> loginStatusModelProvider, Provider<AppConfigModel> appConfigModelProvider
    ) {
        this.contextProvider = contextProvider;
        this.memberApiProvider = memberApiProvider;
        this.mmkvProvider = mmkvProvider;
        this.fileSelectHelperProvider = fileSelectHelperProvider;
        this.loginStatusModelProvider = loginStatusModelProvider;
        this.appConfigModelProvider = appConfigModelProvider ;
    }

    @Override
    public MainViewModel create(SavedStateHandle handle) {
        // Providers are called left to right in constructor order. Whether one returns a shared or
        // a fresh instance depends on how it was bound, so two view models may or may not share
        // the same MemberApi or MMKV.
        return new MainViewModel(contextProvider.get(), memberApiProvider.get(), mmkvProvider.get(), fileSelectHelperProvider.get(), loginStatusModelProvider.get(), appConfigModelProvider.get());
    }
}
