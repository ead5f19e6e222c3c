package app.prefs;

import app.event.ToastEvent;

public final class MessagePoster {

    public final void postMessage(String text, int duration) {
        // The toast is posted on the shared bus, so it shows only if some observer handles
        // ToastEvent.
        EventBus.instance.post(new ToastEvent(text, duration));
    }

    public static final MessagePoster instance = new MessagePoster();

}
