package app.wechat;

/**
 * Sends failures from the share stream to the logger, so the stream does not crash on an error.
 */
public final class ErrorLogger implements j.a.a.e.c<Throwable> {

  public final static ErrorLogger instance = new ErrorLogger();

  @Override
  public final void a(Throwable throwable){
    t.a.a.b(throwable);
  }

}
