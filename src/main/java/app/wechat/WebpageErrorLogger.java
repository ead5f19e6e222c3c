package app.wechat;

/**
 * Sends failures from the webpage share stream to the logger.
 */
public final class WebpageErrorLogger implements j.a.a.e.c<Throwable> {

  public final static WebpageErrorLogger instance = new WebpageErrorLogger();

  @Override
  public final void a(Throwable throwable){
    t.a.a.b(throwable);
  }

}
