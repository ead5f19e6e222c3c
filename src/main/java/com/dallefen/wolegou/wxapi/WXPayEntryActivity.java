package com.dallefen.wolegou.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.wechat.WeChatPayBaseActivity;

import com.dallefen.wolegou.ui.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WXPayEntryActivity extends WeChatPayBaseActivity {
    public final WxPayHandler handler = new WxPayHandler(this);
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
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullExpressionValue(context, "");
                companion.start(context, 1, str);
            }
        }

        @Override
        public void onReq(BaseReq baseReq) {
            t.a.a.a(String.valueOf(baseReq));
        }

        @Override
        public void onResp(BaseResp baseResp) {
            t.a.a.a(String.valueOf(baseResp));
            Integer num = baseResp != null ? Integer.valueOf(baseResp.errCode) : null;
            notifyPayResult((num != null && num.intValue() == 0) ? "200" : (num != null && num.intValue() == -2) ? "300" : "500");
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
