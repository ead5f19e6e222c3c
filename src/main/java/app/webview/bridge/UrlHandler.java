/*
 * Single-method callback that receives a Tencent SDK WebView together with a URL.
 */
package app.webview.bridge;

import com.tencent.smtt.sdk.WebView;

/**
 * Url处理器
 */
public interface UrlHandler {

    void onLoadUrl(WebView view, String url);
}
