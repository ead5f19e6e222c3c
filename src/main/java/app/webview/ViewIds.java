package app.webview;

public final class ViewIds {
  /**
   * This id also keys the binding's table that maps the view to slot 3.
   */
  public static final int backButtonId = 0x7f090078;

  public static final int titleId = 0x7f090103;
}
