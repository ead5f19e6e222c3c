/*
 * Integer ids checked by the fragment's data binding: ALL is compared against a changed field id,
 * and VIEW_MODEL is the layout variable id.
 */
package app.webview;

public class Flags {
  public static final int ALL = 0x0;

  public static final int VIEW_MODEL = 0x6;
}
