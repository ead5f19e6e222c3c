package app.ui;

import l.v.d.j_2;

/**
 * Adapts a no-argument callback to the stream's completion action.
 */
public final class CompleteAction implements j.a.a.e.a {
    public final l.v.c.a complete;

    public CompleteAction(l.v.c.a complete) {
        this.complete = complete;
    }

    public final void run() {
        // Runs the callback, then checks its result is non-null.
        j_2.d(this.complete.invoke(), "invoke(...)");
    }
}
