/*
 * Stand-in for JPush's NotificationMessage (cn.jpush.android.api.NotificationMessage): the data of a
 * notification that JPushMessageReceiver's callbacks receive. Nothing fills it here but its creator.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras as a JSON object string. */
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
