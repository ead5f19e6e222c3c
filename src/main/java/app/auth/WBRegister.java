/*
 * Immutable RegisterInfo value holding one uid string, which the constructor refuses when null.
 * Equality, hashing and toString all derive from that single field.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class WBRegister implements RegisterInfo {
    public final String uid;

    public WBRegister(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
    }

    public final String getUid() {
        return this.uid;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WBRegister) {
                if (Intrinsics.areEqual(this.uid, ((WBRegister) obj).uid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the uid's own String hash unchanged, so uid "a" hashes to 97, matching equals.
     */
    public int hashCode() {
        String str = this.uid;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "WBRegister(uid=" + this.uid + ")";
    }
}
