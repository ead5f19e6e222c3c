/*
 * Immutable event wrapping a uid string, exposed through getUid, with value-style equals, hashCode
 * and toString.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event holding a uid string, rejected when null by Intrinsics.checkNotNullParameter; equality compares only that string.
 */
public final class WeiBoEvent {
    public final String uid;

    public WeiBoEvent(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * Identity returns true at once; any other type or a different uid returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WeiBoEvent) {
                if (Intrinsics.areEqual(this.uid, ((WeiBoEvent) obj).uid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is the uid's String hash, so uid "a" gives 97.
     */
    public int hashCode() {
        String str = this.uid;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "WeiBoEvent(uid=" + this.uid + ")";
    }
}
