package app.auth;

import l.v.d.j_2;

/**
 * Registration data holding a non-null uid; equality and hash depend on that string alone.
 */
public final class WBRegister implements RegisterInfo {
    public final String uid;

    public WBRegister(String uid) {
        j_2.e(uid, "uid");
        this.uid = uid;
    }

    public final String getUid() {
        return this.uid;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WBRegister) {
                if (j_2.a((Object) this.uid, (Object) ((WBRegister) obj).uid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hash comes from the uid alone, so it stays consistent with equals.
     */
    public int hashCode() {
        String str = this.uid;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "WBRegister(uid=" + this.uid + ")";
    }
}
