/*
 * Stand-in for ByteDance AppLog's ILogger (com.bytedance.applog.ILogger): where the SDK writes its
 * log lines.
 */
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
