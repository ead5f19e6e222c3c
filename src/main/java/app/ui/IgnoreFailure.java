package app.ui;

import app.member.api.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * No-op failure callback used as the default; it still rejects a null body through Intrinsics.checkNotNullParameter.
 */
public final class IgnoreFailure extends Lambda implements Function1 {
    public static final IgnoreFailure INSTANCE = new IgnoreFailure();

    public IgnoreFailure() {
        super(1);
    }

    public final void invoke(ResponseBody<?> responseBody) {
        Intrinsics.checkNotNullParameter(responseBody, "it");
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ResponseBody<?>) obj);
        return Unit.INSTANCE;
    }
}
