/*
 * Immutable RegisterInfo value holding one openId string, which the constructor refuses when null.
 * Equality, hashing and toString all derive from that single field.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class QQRegister implements RegisterInfo {
    public final String openId;

    public QQRegister(String openId) {
        Intrinsics.checkNotNullParameter(openId, "openId");
        this.openId = openId;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QQRegister) {
                if (Intrinsics.areEqual(this.openId, ((QQRegister) obj).openId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the openId's own String hash unchanged, so openId "a" hashes to 97, which keeps it
     * consistent with equals.
     */
    public int hashCode() {
        String str = this.openId;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "QQRegister(openId=" + this.openId + ")";
    }
}
