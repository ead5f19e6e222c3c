/*
 * Field injector that stores the given Gson in a renderer's gson field.
 */
package app.chat.order;

import com.google.gson.Gson;

public final class CustomOrderMessageRendererInjector {

    public static void injectGson(CustomOrderMessageRenderer renderer, Gson gson) {
        renderer.gson = gson;
    }
}
