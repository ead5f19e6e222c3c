package app.prefs;

public final class EventBus {

    /**
     * One shared subject, so every poster and observer meets on the same stream.
     */
    public static final j.a.a.i.a<Object> bus = j.a.a.i.a.F();

    public final void post(Object any) {
        bus.f(any);
    }

    public final <T> j.a.a.b.g_2<T> observeEvents(Class<T> eventType) {
        // Filters the stream by type, so only events that are instances of eventType come through.
        j.a.a.b.g_2<T> v = bus.v(eventType);
        return v;
    }

    public static final EventBus instance = new EventBus();

}
