/*
 * Immutable event carrying toast text, which the constructor refuses when null, and an int
 * duration. equals compares both fields and hashCode combines them.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class ToastEvent {
    public final int duration;
    public final String text;

    public ToastEvent(String text, int duration) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.duration = duration;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToastEvent) {
                ToastEvent toastEvent = (ToastEvent) obj;
                // The text must be equal and the int duration must match exactly.
                if (Intrinsics.areEqual(this.text, toastEvent.text) && this.duration == toastEvent.duration) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.text;
        // Text hash times 31 plus duration, so text "a" with duration 1 gives 97*31+1 = 3008.
        return ((str != null ? str.hashCode() : 0) * 31) + this.duration;
    }

    public String toString() {
        return "ToastEvent(text=" + this.text + ", duration=" + this.duration + ")";
    }
}
