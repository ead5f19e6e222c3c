/*
 * Singleton one-argument Kotlin function that ignores its argument, accepts any value including
 * null, and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreSuccess extends Lambda implements Function1 {
    public static final IgnoreSuccess INSTANCE = new IgnoreSuccess();

    public IgnoreSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
