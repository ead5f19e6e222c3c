package app.ui;

import l.o_2;
import l.v.c.l_2;
import l.v.d.k_2;

/**
 * No-op success callback of arity 1, used when the caller passes none.
 */
public final class IgnoreSuccess extends k_2 implements l_2 {
    public static final IgnoreSuccess INSTANCE = new IgnoreSuccess();

    public IgnoreSuccess() {
        super(1);
    }

    /**
     * Ignores the value on purpose.
     */
    public final void invoke(Object obj) {
    }

    @Override
    public Object s(Object obj) {
        invoke(obj);
        return o_2.a;
    }
}
