/*
 * Stand-in for Tencent X5/TBS's QbSdk (com.tencent.smtt.sdk.QbSdk). Without the X5 core the web
 * views are system ones (see the WebView stand-in); initTbsSettings keeps the settings it is given.
 */
package com.tencent.smtt.sdk;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();

    private QbSdk() {
    }

    public static synchronized void initTbsSettings(Map<String, Object> map) {
        if (map != null) {
            settings.putAll(map);
        }
    }
}
