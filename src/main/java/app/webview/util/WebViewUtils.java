/*
 * Static helper that the binding calls to load a URL into a Tencent SDK WebView, rejecting null
 * arguments first.
 */
package app.webview.util;

import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewUtils {
  public static final void loadUrl(WebView webView, String url) {
    // Both checks throw before loadUrl runs, so a null view or URL never reaches the web view.
    Intrinsics.checkNotNullParameter(webView, "view");
    Intrinsics.checkNotNullParameter(url, "url");
    webView.loadUrl(url);

  }
}
