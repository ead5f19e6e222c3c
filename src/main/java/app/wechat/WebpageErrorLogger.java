/*
 * Logs errors from shareWebpage through Timber, as the shared error consumer of that Rx chain.
 */
package app.wechat;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class WebpageErrorLogger implements Consumer<Throwable> {

  public final static WebpageErrorLogger instance = new WebpageErrorLogger();

  @Override
  public final void accept(Throwable throwable){
    Timber.e(throwable);
  }

}
