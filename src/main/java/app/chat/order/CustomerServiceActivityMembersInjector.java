package app.chat.order;

import com.google.gson.Gson;
import com.dallefen.wolegou.ui.customerservice.CustomerServiceActivity;

public final class CustomerServiceActivityMembersInjector {
    public static void injectRenderer(CustomerServiceActivity activity, CustomOrderMessageRenderer renderer) {
        // The renderer goes into customOrderMessageRenderer, and its own gson still needs separate
        // injection.
        activity.customOrderMessageRenderer = renderer;
    }

    public static void injectGson(CustomerServiceActivity activity, Gson gson) {
        activity.gson = gson;
    }
}
