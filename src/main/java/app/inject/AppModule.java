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
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        return api;
    }

    public final MMKV provideMmkv() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv;
    }

    public final Tencent provideTencent(Context context) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        return mTencent;
    }

}
