package com.dallefen.webview.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.webview.bridge.DefaultMessageHandler;
import app.webview.bridge.MessageHandler;
import app.webview.bridge.ResponseCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * A web view with a two-way JS bridge. The page calls native handlers through the
 * {@code window.NativeBridge} object ({@code send(handlerName, data, callbackId)}) and gets the
 * reply in {@code WebViewJavascriptBridge._handleResponseFromNative(callbackId, data)}; native code
 * calls the page's handlers with {@link #callHandler}, which runs
 * {@code WebViewJavascriptBridge._handleMessageFromNative(message)}, and the page answers through
 * {@code NativeBridge.respond(callbackId, data)}.
 */
public class BridgeWebView extends WebView {
    /** Name of the object the page sees. */
    public static final String JS_OBJECT = "NativeBridge";

    /**
     * These maps are not synchronized. Page calls reach them on the main thread, so callHandler
     * should also run on the main thread.
     */
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final Map<String, ResponseCallback> pendingCallbacks = new HashMap<>();
    /**
     * Each callHandler call appends one entry. Nothing in this class removes entries.
     */
    private final List<String[]> sentToPage = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MessageHandler defaultHandler = new DefaultMessageHandler();
    private long nextCallbackId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page can reach only the PageEndpoint methods annotated @JavascriptInterface.
        addJavascriptInterface(new PageEndpoint(), JS_OBJECT);
    }

    /** Registers the handler the page reaches under this name. */
    public void registerHandler(String handlerName, MessageHandler handler) {
        if (handler != null) {
            // A null handler is ignored rather than clearing the name. A later handler under the
            // same name replaces the earlier one.
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler with the data; the page's answer, if any, comes to the callback on
     * the main thread.
     */
    public void callHandler(String handlerName, String data, ResponseCallback callback) {
        // An empty id tells the page that no reply is wanted.
        String callbackId = "";
        if (callback != null) {
            // The pre-increment makes the ids native_cb_1, native_cb_2, and so on, unique within
            // this view.
            callbackId = "native_cb_" + (++nextCallbackId);
            // The entry stays until the page responds. A page that never answers leaves it here.
            pendingCallbacks.put(callbackId, callback);
        }
        sentToPage.add(new String[]{handlerName, data});
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            // A null payload goes out as "", so the page always receives a string.
            message.put("data", data == null ? "" : data);
            message.put("callbackId", callbackId);
        } catch (org.json.JSONException ignored) {
            // put only throws for non-finite numbers
        }
        // The message's JSON text is a valid JS object literal. The guard turns the call into a
        // no-op if the page has no bridge yet, and any callback then stays pending.
        evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleMessageFromNative("
                + message + ");", null);
    }

    /**
     * Delivers a call from the page to the registered handler (or the default one), on the caller's
     * thread; the reply goes to the given callback. The page's calls arrive here too.
     */
    public void dispatchFromJs(String handlerName, String data, ResponseCallback callback) {
        MessageHandler handler = handlers.get(handlerName);
        if (handler == null) {
            // A name with no registered handler falls back to the default handler.
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handle(data, callback);
        }
    }

    /** The page's answer to a call made with {@link #callHandler}. */
    public void deliverResponse(String callbackId, String data) {
        // The entry is removed before use, so a second response with the same id is ignored.
        ResponseCallback callback = pendingCallbacks.remove(callbackId);
        if (callback != null) {
            callback.onResponse(data);
        }
    }

    /** The calls made to the page so far: each is {handlerName, data}. */
    public List<String[]> getSentToPage() {
        // This is a read-only view, not a copy, so it shows later calls as well.
        return Collections.unmodifiableList(sentToPage);
    }

    private void replyToPage(String callbackId, String data) {
        // The page sent no callback id, so it expects no reply.
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        // quote makes each value a JS string literal, so quotes or line breaks in the data keep
        // the script well-formed.
        evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleResponseFromNative("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(data == null ? "" : data) + ");", null);
    }

    /** The object the page calls; its calls arrive on a background thread and move to main. */
    private final class PageEndpoint {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            // The page's callbackId is kept in the reply lambda, so the answer goes back to the
            // matching page callback whenever the handler replies.
            mainHandler.post(() -> dispatchFromJs(handlerName, data, reply -> replyToPage(callbackId, reply)));
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            // Posting to the main thread keeps pendingCallbacks on the same thread as callHandler.
            mainHandler.post(() -> deliverResponse(callbackId, data));
        }
    }
}
