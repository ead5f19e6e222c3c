/*
 * Builds the third-party objects that the injection factories hand out: a new Gson, the WeChat and
 * QQ SDK entry points for a given Context, and the default MMKV store.
 */
package app.inject;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;

public final class AppModule {

    public static final AppModule INSTANCE = new AppModule();

    public final Gson provideGson() {
        return new Gson();
    }

    public final IWXAPI provideWxApi(Context context) {
        return WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    }

    /**
     * MMKV must already be initialized before this call, or defaultMMKV throws.
     */
    public final MMKV provideMmkv() {
        return MMKV.defaultMMKV();
    }

    public final Tencent provideTencent(Context context) {
        return Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

}
