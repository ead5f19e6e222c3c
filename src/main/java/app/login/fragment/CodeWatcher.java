package app.login.fragment;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Text watcher of the login screen's code field: hands the text to the listener after each change.
 */
public final class CodeWatcher extends AccountWatcher {
    /**
     * Adds nothing to AccountWatcher; the type only marks which field it watches.
     */
    public CodeWatcher(Function1<Editable, Unit> listener) {
        super(listener);
    }
}
