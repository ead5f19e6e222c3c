package app.wechat;

/**
 * Sends failures from the mini-program share stream to the logger.
 */
public final class MiniProgramErrorLogger implements j.a.a.e.c<Throwable> {

  public final static MiniProgramErrorLogger instance = new MiniProgramErrorLogger();

  @Override
  public final void a(Throwable throwable){
    t.a.a.b(throwable);
  }

}
