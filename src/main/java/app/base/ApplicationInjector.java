/*
 * Injection contract for the application object, called from BaseApplication.onCreate.
 */
package app.base;

import com.dallefen.wolegou.WoLeGouApplication;

public interface ApplicationInjector {

  void inject(WoLeGouApplication app);


}
