/*
 * Application subclass that prepares process-wide state and third-party SDKs when the app process
 * starts. onCreate first publishes the context and instance to the companion object, then gives
 * WebView a per-process data directory, and then initializes storage, downloads, push, IM,
 * sharing, analytics, device ID and crash reporting in a fixed sequence. The companion properties
 * throw until onCreate assigns them, so other code may read them only after application start.
 */
package com.dallefen.wolegou

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import app.base.BaseApplication
import app.common.ActivityStack
import app.download.DownloadManager
import app.im.IMManager
import app.push.PushHelper
import app.prefs.StoragePaths
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AuthInfo
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.bytedance.applog.AppLog
import com.bytedance.applog.ILogger
import com.bytedance.applog.InitConfig
import com.github.gzuliyujiang.oaid.DeviceID
import com.kwai.monitor.log.TurboAgent
import com.kwai.monitor.log.TurboConfig
import kotlin.properties.Delegates

class WoLeGouApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Assigned before any SDK setup, so code reached during the later init calls can read the
        // companion properties without throwing.
        context = applicationContext
        instance = this
        ActivityStack.register(this)

        // Kept ahead of the other inits so the data directory suffix is set before anything else
        // in this process touches WebView.
        initWebViewDataDir()

        initNoop()

        initMMKV()

        // Called only to create the singleton; the returned instance is discarded.
        DownloadManager.getInstance()

        PushHelper.INSTANCE.apply {
            initPush(this@WoLeGouApplication)
            Log.e("====", "getRegistrationID=" + getRegistrationId(this@WoLeGouApplication))
        }

        IMManager.INSTANCE.init(this, 1400436019)

        initWeibo()
        initUmeng()

        StoragePaths.instance.initH5Path()

        initDeviceId()
        initAppLog()
        initStatistics()

        /// 初始化Bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true);
    }

    private fun initStatistics() {
        TurboAgent.init(
            TurboConfig.TurboConfigBuilder.create(this).apply {
                setAppId("YOUR_APP_ID")
                setAppName("wolegou")
                setAppChannel("10")
                setEnableDebug(true)
            }.build()
        )
    }

    private fun initDeviceId() {
        DeviceID.register(this)
    }

    private fun initUmeng() {
        UMConfigure.setLogEnabled(true)
        UMConfigure.setProcessEvent(true)
        UMConfigure.setEncryptEnabled(true)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "WLG", UMConfigure.DEVICE_TYPE_PHONE, null)
        // Page views are not collected automatically in this mode.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
    }

    private fun initWeibo() {
        val appKey = "YOUR_WEIBO_APP_KEY"
        // 当前应用的回调页
        val redirectUrl = "https://api.weibo.com/oauth2/default.html";
        //微博分享
        WbSdk.install(this, AuthInfo(this, appKey, redirectUrl, ""));
    }

    private fun initAppLog() {
        val sdkConfig = InitConfig("YOUR_APP_ID", "5")
        sdkConfig.setUriConfig(0)
        // Routes AppLog's internal log lines to Logcat under TAG.
        sdkConfig.setLogger(object : ILogger {
            override fun log(s: String?, e: Throwable?) {
                Log.d(TAG, s, e)
            }
        })
        sdkConfig.setEnablePlay(true)
        sdkConfig.setAbEnable(true)
        AppLog.init(this, sdkConfig)
    }

    private fun initNoop() {

    }

    /**
     * Finds the running process whose pid equals this one; returns "" when no entry matches.
     */
    private fun currentProcessName(): String {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        val myPid = android.os.Process.myPid()
        for (p in processes) {
            if (p.pid == myPid) {
                return p.processName
            }
        }
        return ""
    }

    /**
     * On API 28 and above, every process except the main one gets its own WebView data directory.
     * For example, a process named "com.dallefen.wolegou:remote" uses that full name as its
     * suffix. An empty name from currentProcessName also differs from the package name and is
     * passed as the suffix.
     */
    private fun initWebViewDataDir() {
        // Android P 增加了这个API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = currentProcessName()
            Log.e("====", "processName=$processName")
            if ("com.dallefen.wolegou" != processName) {
                // 给webview划分不同进程的独立的存储目录，防止冲突
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun initMMKV() {
        MMKV.initialize(this)
    }

    /**
     * Instance property, not a companion constant, so it is reachable only through an application
     * instance.
     */
    val TAG: String = "WoLeGouApplication"


    companion object {
        /**
         * Throws if read before onCreate assigns it; only this class can set it.
         */
        var context: Context by Delegates.notNull()
            private set

        /**
         * The application itself; throws if read before onCreate assigns it.
         */
        var instance: WoLeGouApplication by Delegates.notNull()
            private set
    }
}
