/*
 * Immutable event wrapping a code string, exposed through getCode, with value-style equals,
 * hashCode and toString.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event holding a code string, rejected when null by Intrinsics.checkNotNullParameter; equality compares only that string.
 */
public final class WxEvent {
    public final String code;

    public WxEvent(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Identity returns true at once; any other type or a different code returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WxEvent) {
                if (Intrinsics.areEqual(this.code, ((WxEvent) obj).code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is the code's String hash, so code "a" gives 97.
     */
    public int hashCode() {
        String str = this.code;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "WxEvent(code=" + this.code + ")";
    }
}
