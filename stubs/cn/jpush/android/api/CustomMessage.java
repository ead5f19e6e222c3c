/*
 * Stand-in for JPush's CustomMessage (cn.jpush.android.api.CustomMessage): a pass-through message
 * that JPushMessageReceiver.onMessage receives. The app only logs it.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    public CustomMessage() {
    }

    public CustomMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
