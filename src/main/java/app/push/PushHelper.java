/*
 * Singleton wrapper around JPush: initPush turns JPush debug mode off and starts the SDK with the
 * application context, and getRegistrationId returns the id JPush has assigned this device.
 */
package app.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import org.jetbrains.annotations.NotNull;

public final class PushHelper
{
    public static final PushHelper INSTANCE = new PushHelper();

    public final void initPush(@NotNull Context context)
    {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context.getApplicationContext());
    }

    @NotNull
    public final String getRegistrationId(@NotNull Context context)
    {
        return JPushInterface.getRegistrationID(context);
    }
}
