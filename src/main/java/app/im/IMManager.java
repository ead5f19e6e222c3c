/*
 * Singleton facade over the Tencent IM UI kit and SDK: init starts the kit with the application
 * context, the given app id and the kit's current configs, login and logout report outcomes only
 * to the log through LoginCallback and LogoutCallback, and enableOfflinePush switches on offline
 * push in the SDK.
 */
package app.im;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import org.jetbrains.annotations.NotNull;

public final class IMManager
{

    public static final IMManager INSTANCE = new IMManager();

    public final void init(@NotNull Context context, int sdkAppId)
    {
        TUIKitConfigs configs = TUIKit.getConfigs();
        TUIKit.init(context.getApplicationContext(), sdkAppId, configs);
    }

    public final void login(@NotNull String userId, String userSig)
    {
        TUIKit.login(userId, userSig, new LoginCallback());
    }

    public final void logout()
    {
        TUIKit.logout(new LogoutCallback());
    }

    public final void enableOfflinePush()
    {
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);
    }
}
