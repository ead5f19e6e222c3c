/*
 * Wraps a Kotlin no-argument function as an RxJava Action that calls it each time run is invoked.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteAction implements io.reactivex.rxjava3.functions.Action {
    public final kotlin.jvm.functions.Function0 complete;

    public CompleteAction(kotlin.jvm.functions.Function0 complete) {
        this.complete = complete;
    }

    public final void run() {
        // A null result from the function makes this throw.
        Intrinsics.checkNotNullExpressionValue(this.complete.invoke(), "invoke(...)");
    }
}
