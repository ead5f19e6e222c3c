/*
 * Stand-in for JPush's JCommonService (cn.jpush.android.service.JCommonService), the service the
 * app declares under its own package for JPush's long connection. Here it is a plain service that
 * binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
