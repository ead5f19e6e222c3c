package app.ui;

import l.o_2;
import l.v.d.k_2;

/**
 * No-op completion callback of arity 0, used when the caller passes none.
 */
public final class IgnoreComplete extends k_2 implements l.v.c.a {
    public static final IgnoreComplete INSTANCE = new IgnoreComplete();

    public IgnoreComplete() {
        super(0);
    }

    public final void onComplete() {
    }

    @Override
    public Object invoke() {
        onComplete();
        return o_2.a;
    }
}
