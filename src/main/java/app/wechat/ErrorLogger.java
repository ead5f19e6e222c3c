/*
 * Rx error consumer that logs a throwable through Timber; shareMiniProgramInfo uses its shared
 * instance as its error callback.
 */
package app.wechat;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ErrorLogger implements Consumer<Throwable> {

  public final static ErrorLogger instance = new ErrorLogger();

  @Override
  public final void accept(Throwable throwable){
    Timber.e(throwable);
  }

}
