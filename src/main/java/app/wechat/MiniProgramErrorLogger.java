/*
 * Logs errors from shareMiniProgram through Timber; apart from its name, its body matches the
 * other two error loggers.
 */
package app.wechat;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class MiniProgramErrorLogger implements Consumer<Throwable> {

  public final static MiniProgramErrorLogger instance = new MiniProgramErrorLogger();

  @Override
  public final void accept(Throwable throwable){
    Timber.e(throwable);
  }

}
