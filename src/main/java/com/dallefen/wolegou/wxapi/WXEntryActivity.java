package com.dallefen.wolegou.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.event.WxEvent;
import app.wechat.WeChatEntryBaseActivity;
import app.order.SharedCounter;

import com.dallefen.wolegou.ui.login.LoginActivity;
import com.dallefen.wolegou.ui.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import q.a.a.c;

public final class WXEntryActivity extends WeChatEntryBaseActivity {
    public final WxEntryHandler handler = new WxEntryHandler(this);
    public IWXAPI wxApi;

    public static final class WxEntryHandler implements IWXAPIEventHandler {
        public final WeakReference<Context> contextRef;

        public WxEntryHandler(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.contextRef = new WeakReference<>(context);
        }

        public final void handleShareResponse(SendMessageToWX.Resp resp) {
            Context context = this.contextRef.get();
            if (context != null) {
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullExpressionValue(context, "");
                MainActivity.Companion.start$default(companion, context, 0, null, 6, null);
            }
        }

        public final void openLoginActivity(String str) {
            Context context = this.contextRef.get();
            if (context != null) {
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                intent.putExtra("KEY_WEIXIN_CODE", str);
                context.startActivity(intent);
            }
        }

        @Override
        public void onReq(BaseReq baseReq) {
            t.a.a.a(String.valueOf(baseReq));
        }

        @Override
        public void onResp(BaseResp baseResp) {
            if (baseResp != null && baseResp.getType() == 19) {
                // mini program launch result: only the message is read
                String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                return;
            }
            t.a.a.a(String.valueOf(baseResp));
            if (baseResp instanceof SendAuth.Resp) {
                if (SharedCounter.LoginConfig.getLoginType() == 1) {
                    String str = ((SendAuth.Resp) baseResp).code;
                    Intrinsics.checkNotNullExpressionValue(str, "response.code");
                    openLoginActivity(str);
                    return;
                }
                c eventBus = c.c();
                String str2 = ((SendAuth.Resp) baseResp).code;
                Intrinsics.checkNotNullExpressionValue(str2, "response.code");
                eventBus.k(new WxEvent(str2));
                Context context = this.contextRef.get();
                if (context != null) {
                    MainActivity.Companion companion = MainActivity.Companion;
                    Intrinsics.checkNotNullExpressionValue(context, "");
                    MainActivity.Companion.start$default(companion, context, 0, null, 6, null);
                }
            } else if (baseResp instanceof SendMessageToWX.Resp) {
                handleShareResponse((SendMessageToWX.Resp) baseResp);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        t.a.a.a("onCreate");
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
            throw null;
        }
        iwxapi.handleIntent(getIntent(), this.handler);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        t.a.a.a("onNewIntent");
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wxApi");
            throw null;
        }
        iwxapi.handleIntent(intent, this.handler);
    }
}
