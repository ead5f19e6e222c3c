package app.webview;

public final class LayoutIds {
  public static final int fragmentLayout = 0x7f0c0135;

  /**
   * The layout that WebviewFragmentBinding.inflate builds.
   */
  public static final int webviewFragmentLayout = 0x7f0c0136;
}
