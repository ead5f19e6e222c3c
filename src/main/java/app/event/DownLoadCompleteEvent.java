package app.event;

import l.v.d.j_2;

/**
 * Immutable event carrying a version string; the constructor rejects null through j_2.e, so
 * equality and hashing depend on the version alone.
 */
public final class DownLoadCompleteEvent {
    public final String version;

    public DownLoadCompleteEvent(String version) {
        j_2.e(version, "version");
        this.version = version;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DownLoadCompleteEvent) {
                if (j_2.a((Object) this.version, (Object) ((DownLoadCompleteEvent) obj).version)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.version;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "DownLoadCompleteEvent(version=" + this.version + ")";
    }
}
