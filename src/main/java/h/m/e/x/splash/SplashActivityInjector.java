/*
 * Injects dependencies into a SplashActivity; SplashActivityBase casts its component to this.
 */
package h.m.e.x.splash;

import com.dallefen.wolegou.ui.splash.SplashActivity;

public interface SplashActivityInjector {
  void inject(SplashActivity activity);
}
