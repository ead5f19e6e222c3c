/*
 * Dagger factory that builds a CustomOrderMessageRenderer from the provided context, resolving the
 * context again on each get. newInstance sets only the constructor argument; gson is filled in by
 * CustomOrderMessageRendererInjector.injectGson.
 */
package app.chat.order;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomOrderMessageRendererFactory implements Factory<CustomOrderMessageRenderer> {
    private final Provider<Context> contextProvider;

    public CustomOrderMessageRendererFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CustomOrderMessageRenderer get() {
        return newInstance(contextProvider.get());
    }

    public static CustomOrderMessageRenderer newInstance(Context context) {
        return new CustomOrderMessageRenderer(context);
    }
}
