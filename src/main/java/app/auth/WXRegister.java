/*
 * Immutable RegisterInfo value holding one unionId string, which the constructor refuses when
 * null. Equality, hashing and toString all derive from that single field.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class WXRegister implements RegisterInfo {
    public final String unionId;

    public WXRegister(String unionId) {
        Intrinsics.checkNotNullParameter(unionId, "unionId");
        this.unionId = unionId;
    }

    public final String getUnionId() {
        return this.unionId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WXRegister) {
                if (Intrinsics.areEqual(this.unionId, ((WXRegister) obj).unionId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the unionId's own String hash unchanged, so unionId "a" hashes to 97, which keeps it
     * consistent with equals.
     */
    public int hashCode() {
        String str = this.unionId;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "WXRegister(unionId=" + this.unionId + ")";
    }
}
