/*
 * Fixed set of order states, each pairing a numeric code with a display label, plus a lookup from
 * code to state. The five constants are shared instances. fromCode compares the code with each of
 * them in turn and returns the matching constant. Equality and hashing use both code and label, so
 * a state built elsewhere with the same pair equals its constant.
 */
package app.order;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderState {
    public final String label;
    public final int code;

    public static final class Companion {
        public Companion() {
        }

        // Unknown codes fall back to UNPAID
        public final OrderState fromCode(int code) {
            // Known codes are 0, 10, 20, 30 and 40. A code such as 25 or -1 matches none and
            // returns UNPAID, the same object that code 10 returns, so the result alone cannot
            // show that the code was unknown.
            if (code == getCANCELLED().getCode()) {
                return getCANCELLED();
            } else if (code == getUNPAID().getCode()) {
                return getUNPAID();
            } else if (code == getPAID().getCode()) {
                return getPAID();
            } else if (code == getSHIPPED().getCode()) {
                return getSHIPPED();
            } else
                return code == getRECEIVED().getCode() ? getRECEIVED() : getUNPAID();

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    /**
     * Companion is created before the constants, but fromCode reads them only when called, and by
     * then class initialisation has finished.
     */
    public static final Companion Companion = new Companion(null);
    public static final OrderState CANCELLED = new OrderState(0, "已取消");
    public static final OrderState UNPAID = new OrderState(10, "未付款");
    public static final OrderState PAID = new OrderState(20, "已付款");
    public static final OrderState SHIPPED = new OrderState(30, "已发货");
    public static final OrderState RECEIVED = new OrderState(40, "已收货");

    /**
     * Only a null label is rejected. Any int is accepted as a code, even though fromCode knows
     * only five.
     */
    public OrderState(int code, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.label = name;
    }

    public static final OrderState getCANCELLED() {
        return CANCELLED;
    }

    public static final OrderState getUNPAID() {
        return UNPAID;
    }

    public static final OrderState getPAID() {
        return PAID;
    }

    public static final OrderState getRECEIVED() {
        return RECEIVED;
    }

    public static final OrderState getSHIPPED() {
        return SHIPPED;
    }

    public static final OrderState fromCode(int code) {

        return Companion.fromCode(code);

    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true first. Otherwise both code and label must match; for example, a
        // new OrderState built with 20 and PAID's label equals PAID.
        if (this != other) {
            if (other instanceof OrderState) {
                OrderState that = (OrderState) other;
                if (this.code == that.code && Intrinsics.areEqual(this.label, that.label)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination. For example, code 10 with label hash h gives
        // 10 * 31 + h, and equal states always get equal hashes because equals compares the same
        // two fields.
        int result = this.code;
        String text = this.label;
        int labelHash = 0;
        if (text != null) {
            labelHash = text.hashCode();
        }

        result = result * 31 + labelHash;
        return result;
    }

    @Override
    public String toString() {
        return "OrderState(sate=" + this.code + ", name=" + this.label + ")";
    }

    public final int getCode() {
        return this.code;
    }
}
