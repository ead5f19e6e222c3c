package app.webview;

public class Flags {
  /**
   * Field id 0 means the whole observed value changed.
   */
  public static final int NONE = 0x0;

  public static final int MAX_DEPTH = 0x6;
}
