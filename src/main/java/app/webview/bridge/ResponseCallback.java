/*
 * Single-method callback that a MessageHandler uses to send its reply string back.
 */
package app.webview.bridge;

/**
 * 消息回调
 */
public interface ResponseCallback{
    void onResponse(String data);
}
