/*
 * Immutable event wrapping an openid string, exposed through getOpenid, with value-style equals,
 * hashCode and toString.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event holding an openid string, rejected when null by Intrinsics.checkNotNullParameter; equality compares only that string.
 */
public final class QQEvent {
    public final String openid;

    public QQEvent(String openid) {
        Intrinsics.checkNotNullParameter(openid, "openid");
        this.openid = openid;
    }

    public final String getOpenid() {
        return this.openid;
    }

    /**
     * Identity returns true at once; any other type or a different openid returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QQEvent) {
                if (Intrinsics.areEqual(this.openid, ((QQEvent) obj).openid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is the openid's String hash, so openid "a" gives 97.
     */
    public int hashCode() {
        String str = this.openid;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "QQEvent(openid=" + this.openid + ")";
    }
}
