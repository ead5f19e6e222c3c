/*
 * Receives WeChat Pay results in a short-lived activity: onCreate and onNewIntent feed the intent
 * to wxApi.handleIntent with one shared WxPayHandler and then finish. The handler turns the
 * response's errCode into a status string and forwards it to WebActivity. It holds the activity
 * only weakly, so nothing starts once the activity has been collected.
 */
package com.dallefen.wolegou.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.wechat.WeChatPayBaseActivity;

import com.dallefen.wolegou.ui.main.WebActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class WXPayEntryActivity extends WeChatPayBaseActivity {
    public final WxPayHandler handler = new WxPayHandler(this);
    /**
     * Must be set before onCreate; while it is null, onCreate and onNewIntent throw the Kotlin
     * uninitialized-property exception.
     */
    public IWXAPI wxApi;

    public static final class WxPayHandler implements IWXAPIEventHandler {
        public final WeakReference<Context> contextRef;

        public WxPayHandler(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.contextRef = new WeakReference<>(context);
        }

        public final void notifyPayResult(String str) {
            Context context = this.contextRef.get();
            if (context != null) {
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                intent.putExtra("KEY_START_TYPE", 1);
                intent.putExtra("KEY_EXTRAS", str);
                // The open home screen (singleTop) that asked for the payment gets the result in
                // onNewIntent, instead of a fresh copy being stacked on it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }

        @Override
        public void onReq(BaseReq baseReq) {
            Timber.d(String.valueOf(baseReq));
        }

        @Override
        public void onResp(BaseResp baseResp) {
            Timber.d(String.valueOf(baseResp));
            // A null response leaves num null, which falls through to the last case of the mapping
            // below.
            Integer num = baseResp != null ? Integer.valueOf(baseResp.errCode) : null;
            // errCode 0 (the SDK's ERR_OK) gives "200", -2 (ERR_USER_CANCEL) gives "300", and any
            // other code or a null response gives "500"; for example errCode -1 yields "500".
            notifyPayResult((num != null && num.intValue() == 0) ? "200" : (num != null && num.intValue() == -2) ? "300" : "500");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Timber.d("onCreate");
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
            throw null;
        }
        iwxapi.handleIntent(getIntent(), this.handler);
        // The result has been handed on; this blank entry screen must not stay on the stack.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Handles a pay result that arrives while this activity instance still exists, in the same
        // way as onCreate.
        super.onNewIntent(intent);
        Timber.d("onNewIntent");
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
            throw null;
        }
        iwxapi.handleIntent(intent, this.handler);
        finish();
    }
}
