/*
 * Singleton no-argument Kotlin function whose invoke runs the empty onComplete and then returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IgnoreComplete extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final IgnoreComplete INSTANCE = new IgnoreComplete();

    public IgnoreComplete() {
        super(0);
    }

    public final void onComplete() {
    }

    @Override
    public Object invoke() {
        onComplete();
        return Unit.INSTANCE;
    }
}
