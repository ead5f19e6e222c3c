package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable event carrying a version string; the constructor rejects null through Intrinsics.checkNotNullParameter, so
 * equality and hashing depend on the version alone.
 */
public final class DownLoadCompleteEvent {
    public final String version;

    public DownLoadCompleteEvent(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DownLoadCompleteEvent) {
                if (Intrinsics.areEqual(this.version, ((DownLoadCompleteEvent) obj).version)) {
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
