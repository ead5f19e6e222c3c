package app.ui;

import app.member.api.ResponseBody;

import l.o_2;
import l.v.c.l_2;
import l.v.d.j_2;
import l.v.d.k_2;

/**
 * No-op failure callback used as the default; it still rejects a null body through j_2.e.
 */
public final class IgnoreFailure extends k_2 implements l_2 {
    public static final IgnoreFailure INSTANCE = new IgnoreFailure();

    public IgnoreFailure() {
        super(1);
    }

    public final void invoke(ResponseBody<?> responseBody) {
        j_2.e(responseBody, "it");
    }

    @Override
    public Object s(Object obj) {
        invoke((ResponseBody<?>) (ResponseBody) obj);
        return o_2.a;
    }
}
