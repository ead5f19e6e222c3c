package app.order;

// Process-wide value, starts at 1
public final class SharedCounter {
    public static final SharedCounter instance = new SharedCounter();
    /**
     * Static and unsynchronized, so reads and writes from different threads are not coordinated.
     */
    public static int value = 1;

    public final int getValue() {
        return value;
    }

    public final void setValue(int newValue) {
        value = newValue;
    }
}
