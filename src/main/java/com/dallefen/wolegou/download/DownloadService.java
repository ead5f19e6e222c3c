/*
 * Downloads a file from a URL passed in intent extras and records the accompanying version once
 * the download completes. Launcher.start packs KEY_URL, KEY_SIZE and KEY_VERSION into an intent
 * and starts the service. onStart hands the URL and size to the shared DownloadManager instance.
 * Its observer's onComplete writes KEY_VERSION into h5version, posts a DownLoadCompleteEvent
 * carrying the stored value on the default EventBus, and stops the service for that start id.
 * h5version is kept by an SpPreference under the key "h5version", with an empty default, and is
 * reached through the property reference that the static block puts in propertyDelegates.
 */
package com.dallefen.wolegou.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.os.BundleKt;

import com.mobile.auth.R;

import app.download.DownloadManager;
import app.download.DownloadObserver;
import app.event.DownLoadCompleteEvent;
import app.prefs.MessagePoster;
import app.prefs.SpPreference;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载服务
 */
public final class DownloadService extends Service {

    /**
     * Index 0 holds the h5version reference that getH5version and setH5version pass to the
     * SpPreference delegate.
     */
    public static final /* synthetic */ KProperty[] propertyDelegates;

    public static final Launcher COMPANION;

    public final SpPreference h5versionProperty = new SpPreference<String>("h5version", "");

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(DownloadService.class, "h5version", "getH5version()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        propertyDelegates = properties;
        COMPANION = new Launcher(null);
    }

    /**
     * Static bridges through which the anonymous observer in onStart reads and writes h5version.
     */
    public static final /* synthetic */ String readH5version(DownloadService downloadService) {
        return downloadService.getH5version();
    }

    public static final /* synthetic */ void writeH5version(DownloadService downloadService, String version) {
        downloadService.setH5version(version);
    }

    public final String getH5version() {
        return (String) h5versionProperty.getValue(this, propertyDelegates[0]);
    }

    public final void setH5version(String version) {
        h5versionProperty.setValue(this, propertyDelegates[0], version);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Uses onStart rather than onStartCommand, so each start request triggers one download. A
     * missing KEY_URL throws before downloading.
     */
    @Override
    public void onStart(final Intent intent, final int startId) {
        super.onStart(intent, startId);
        // A sticky restart after the process was killed brings no intent: nothing to download.
        if (intent == null) {
            stopSelf(startId);
            return;
        }
        DownloadManager downloadManager = DownloadManager.COMPANION.getInstance();
        Intrinsics.checkNotNull(intent);
        String url = intent.getStringExtra("KEY_URL");
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNullExpressionValue(url, "intent!!.getStringExtra(KEY_URL)!!");
        // A missing KEY_SIZE is passed to the download as 0.
        downloadManager.download(url, intent.getLongExtra("KEY_SIZE", 0L), new DownloadObserver() {
            @Override
            public void onComplete() {
                Intrinsics.checkNotNull(intent);
                // KEY_VERSION is read only at completion. If it is absent, checkNotNull throws
                // here, before h5version is written or stopSelf runs.
                String version = intent.getStringExtra("KEY_VERSION");
                Intrinsics.checkNotNull(version);
                DownloadService.writeH5version(DownloadService.this, version);
                // The event carries the value read back from h5version, not the extra itself.
                EventBus.getDefault().post(new DownLoadCompleteEvent(DownloadService.readH5version(DownloadService.this)));
                // stopSelf(startId) stops the service only if no later start has arrived, so a
                // newer start keeps it running until that start's own download completes.
                DownloadService.this.stopSelf(startId);
                // Only builds whose app name matches "TS" or "PRE" show the result message.
                String appName = DownloadService.this.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
                if (!appName.contains("TS")) {
                    if (!appName.contains("PRE")) {
                        return;
                    }
                }
                MessagePoster.postMessage("下载成功,版本：" + DownloadService.readH5version(DownloadService.this));
            }
        });
    }

    /**
     * super.onStartCommand calls onStart, which is where the download is begun.
     */
    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        return super.onStartCommand(intent, flag, startId);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * version is not checked here; a null version reaches onComplete and throws there.
         */
        public final void start(Context context, String url, long size, String version) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent();
            intent.setClass(context, DownloadService.class);
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to("KEY_URL", url), TuplesKt.to("KEY_SIZE", Long.valueOf(size)), TuplesKt.to("KEY_VERSION", version)));
            context.startService(intent);
        }
    }
}
