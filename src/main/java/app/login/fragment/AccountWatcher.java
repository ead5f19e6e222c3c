package app.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Text watcher of the login screen's account field: hands the text to the listener after each change.
 */
public class AccountWatcher implements TextWatcher {
    public final Function1<Editable, Unit> listener;

    public AccountWatcher(Function1<Editable, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Fires after each change, passing the field's own Editable rather than a copy.
        listener.invoke(editable);
    }

    /**
     * Only afterTextChanged reports; these two callbacks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
