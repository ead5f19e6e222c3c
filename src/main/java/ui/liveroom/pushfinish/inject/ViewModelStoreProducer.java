/*
 * Kotlin zero-argument function that calls the wrapped producer and returns the ViewModelStore of
 * what it yields. That result must be a ViewModelStoreOwner, or the cast throws
 * ClassCastException.
 */
package ui.liveroom.pushfinish.inject;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 producer;

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
    }
}
