/*
 * Receives WeChat Open SDK callbacks in a short-lived activity: onCreate and onNewIntent pass the
 * incoming intent to wxApi.handleIntent with one shared WxEntryHandler, then finish. The handler
 * takes a successful login authorization code to one of two places: straight to LoginActivity, or
 * through an EventBus WxEvent followed by WebActivity. It sends any share result to WebActivity.
 * It reaches the activity only through a weak reference, so once the activity has been collected
 * no screen is started.
 */
package com.dallefen.wolegou.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.event.WxEvent;
import app.wechat.WeChatEntryBaseActivity;
import app.order.LoginConfig;

import com.dallefen.wolegou.ui.login.LoginActivity;
import com.dallefen.wolegou.ui.main.WebActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class WXEntryActivity extends WeChatEntryBaseActivity {
    /**
     * Created with this activity as its context; the same instance serves every intent the
     * activity receives.
     */
    public final WxEntryHandler handler = new WxEntryHandler(this);
    /**
     * Must be assigned before onCreate runs; while it is null, both entry points throw the Kotlin
     * uninitialized-property exception instead of handling the intent.
     */
    public IWXAPI wxApi;

    public static final class WxEntryHandler implements IWXAPIEventHandler {
        public final WeakReference<Context> contextRef;

        public WxEntryHandler(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.contextRef = new WeakReference<>(context);
        }

        public final void handleShareResponse(SendMessageToWX.Resp resp) {
            // If the activity was already collected, get returns null and the share result is
            // dropped without starting anything.
            Context context = this.contextRef.get();
            if (context != null) {
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                // Back to the open home screen (singleTop) that shared, not a fresh copy over it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }

        public final void openLoginActivity(String code) {
            Context context = this.contextRef.get();
            if (context != null) {
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                intent.putExtra(LoginActivity.KEY_WEIXIN_CODE, code);
                // The open login screen (singleTop) gets the code in onNewIntent, keeping its invite
                // code and agreement tick, instead of a fresh copy being stacked on it.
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
            // A null response skips this branch, is logged as "null" and matches neither
            // instanceof test below, so nothing else happens.
            if (baseResp != null && baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                // mini program launch result: only the message is read
                String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                return;
            }
            Timber.d(String.valueOf(baseResp));
            if (baseResp instanceof SendAuth.Resp) {
                // Cancelled or denied: no code comes back, and the user stays where they were.
                if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                    return;
                }
                // With login type 1 the auth code goes straight to LoginActivity as an extra; any
                // other login type takes the event path below.
                if (LoginConfig.instance.getLoginType() == 1) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    // checkNotNullExpressionValue throws if a successful response carries no code,
                    // so neither path ever passes on null.
                    Intrinsics.checkNotNullExpressionValue(code, "response.code");
                    openLoginActivity(code);
                    return;
                }
                // Other login types broadcast the code as a WxEvent on the default EventBus, so
                // whichever subscriber is registered at that moment receives it, and then
                // WebActivity is opened if the activity is still reachable.
                EventBus eventBus = EventBus.getDefault();
                String code = ((SendAuth.Resp) baseResp).code;
                Intrinsics.checkNotNullExpressionValue(code, "response.code");
                eventBus.post(new WxEvent(code));
                Context context = this.contextRef.get();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "");
                    WebActivity.Companion.start(context, 0, "");
                }
            } else if (baseResp instanceof SendMessageToWX.Resp) {
                handleShareResponse((SendMessageToWX.Resp) baseResp);
            }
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
        // The response has been handed on; this blank entry screen must not stay on the stack.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent");
        // Handles an intent delivered to an already existing instance the same way onCreate does,
        // and finishes it too.
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
            throw null;
        }
        iwxapi.handleIntent(intent, this.handler);
        finish();
    }
}
