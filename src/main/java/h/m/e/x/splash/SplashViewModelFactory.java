package h.m.e.x.splash;

import android.content.Context;

import app.member.api.MemberApi;

import com.dallefen.wolegou.ui.splash.SplashViewModel;

import f.r.y;

/**
 * Builds a SplashViewModel from the context and MemberApi providers; each call to a fetches fresh
 * values from them.
 */
public final class SplashViewModelFactory implements f.p.a.b<SplashViewModel> {
  public final k.a.a<Context> context;
  
  public final k.a.a<MemberApi> repository;
  
  public SplashViewModelFactory(k.a.a<Context> context, k.a.a<MemberApi> repository) {
    this.context = context;
    this.repository = repository;
  }
  
  @Override
  public SplashViewModel a(y handle) {
    return new SplashViewModel((Context)this.context.get(), (MemberApi)this.repository.get());
  }
}
