/*
 * Stand-in for Tencent X5/TBS's WebView (com.tencent.smtt.sdk.WebView), which needs the X5 core:
 * a plain android.webkit.WebView with the X5 static the app calls.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives this process its own WebView data directory; an empty or null suffix is ignored. */
    public static void setDataDirectorySuffix(String suffix) {
        if (suffix == null || suffix.isEmpty()) {
            return;
        }
        android.webkit.WebView.setDataDirectorySuffix(suffix);
    }
}
