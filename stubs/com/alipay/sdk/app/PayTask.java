/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which pays through the Alipay
 * app or its H5 cashier. Nothing is paid here: payV2 answers with the result map the SDK gives
 * (key "resultStatus"), unpaid ("6001", the user left the cashier) unless a test's own call set
 * another status with setNextResultStatus (used once).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For a test: the status the next payV2 answers. */
    public static synchronized void setNextResultStatus(String status) {
        nextResultStatus = status;
    }

    /**
     * Returns at once and ignores orderInfo, while the SDK blocks until the cashier closes.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
