/*
 * Writes each message at debug level under one fixed tag, and a null message is logged as "null".
 */
package util.log;

import android.util.Log;

/**
 * The app's one-line debug logger.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
