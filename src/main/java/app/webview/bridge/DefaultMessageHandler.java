/*
 * MessageHandler that ignores the incoming data and answers each call with a fixed reply string.
 */
package app.webview.bridge;

public class DefaultMessageHandler implements MessageHandler {

    @Override
    public void handle(String data, ResponseCallback responseCallback) {
        // A null callback means the caller wants no reply, so nothing is sent.
        if (responseCallback != null) {
            responseCallback.onResponse("DefaultHandler response data");
        }
    }
}
