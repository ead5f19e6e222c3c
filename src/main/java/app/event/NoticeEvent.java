/*
 * Immutable event pairing an int type with a url. The constructor does not check url, so it may be
 * null, and equals requires both fields to match.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeEvent {
    public final int type;
    public final String url;

    public NoticeEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoticeEvent) {
                NoticeEvent noticeEvent = (NoticeEvent) obj;
                if (this.type == noticeEvent.type && Intrinsics.areEqual(this.url, noticeEvent.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computed as type*31 plus the url's hash, with a null url counting as 0; for example,
        // type 2 with a null url gives 62.
        int hash = this.type * 31;
        String str = this.url;
        return hash + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "NoticeEvent(type=" + this.type + ", url=" + this.url + ")";
    }
}
