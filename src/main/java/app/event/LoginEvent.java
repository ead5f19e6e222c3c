/*
 * Immutable event carrying one int type; equality compares the type and toString names it.
 */
package app.event;

public final class LoginEvent {
    public final int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginEvent) {
                if (this.type == ((LoginEvent) obj).type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is the type itself, so LoginEvent(3) hashes to 3, and equal types always give equal
     * hashes.
     */
    public int hashCode() {
        return this.type;
    }

    public String toString() {
        return "LoginEvent(type=" + this.type + ")";
    }
}
