package h.m.e.x.splash;

import android.content.Context;

import app.member.api.MemberApi;

import com.dallefen.wolegou.ui.splash.SplashViewModel;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;


/**
 * Builds a SplashViewModel from the context and MemberApi providers; each call to create fetches
 * fresh values from them.
 */
public final class SplashViewModelFactory implements ViewModelAssistedFactory<SplashViewModel> {
  public final Provider<Context> context;
  
  public final Provider<MemberApi> repository;
  
  public SplashViewModelFactory(Provider<Context> context, Provider<MemberApi> repository) {
    this.context = context;
    this.repository = repository;
  }
  
  @Override
  public SplashViewModel create(SavedStateHandle handle) {
    return new SplashViewModel(this.context.get(), this.repository.get());
  }
}
