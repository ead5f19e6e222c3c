package app.event;

import l.v.d.j_2;

/**
 * Event holding an openid string, rejected when null by j_2.e; equality compares only that string.
 */
public final class QQEvent {
    public final String openid;

    public QQEvent(String openid) {
        j_2.e(openid, "openid");
        this.openid = openid;
    }

    public final String getOpenid() {
        return this.openid;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QQEvent) {
                if (j_2.a((Object) this.openid, (Object) ((QQEvent) obj).openid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Null branch cannot be reached after the constructor check, but keeps the hash total.
     */
    public int hashCode() {
        String str = this.openid;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "QQEvent(openid=" + this.openid + ")";
    }
}
