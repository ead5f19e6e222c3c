package h.m.e.x.splash;

import android.content.Context;

import app.member.api.MemberApi;

import i.b.c;

public final class SplashViewModelFactoryCreator implements c<SplashViewModelFactory> {
  /**
   * Static entry that wraps both providers in a new SplashViewModelFactory.
   */
  public static SplashViewModelFactory create(k.a.a<Context> context, k.a.a<MemberApi> repository) {
    return new SplashViewModelFactory(context, repository);
  }
}
