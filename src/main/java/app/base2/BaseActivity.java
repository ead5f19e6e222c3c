/*
 * Base for the app's screens. On create it gives the window a white status bar with dark icons.
 * Each resume subscribes to ToastEvent posts from the app EventBus, moves them to the main thread
 * and shows each one as a toast with this activity as context. Each pause disposes of that
 * subscription. Both callbacks also report the page to three analytics SDKs, so subclasses that
 * override them must still call super.
 */
package app.base2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;
import com.umeng.analytics.MobclickAgent;

import app.event.ToastEvent;
import app.prefs.EventBus;
import app.ui.ToastKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the toast subscription opened in onResume. It is overwritten on each resume and
     * disposed on pause, so a pause closes the one opened by the resume before it.
     */
    public Disposable subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status bar icons on a white status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), which is why this call
            // is behind the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copied to a local so the null check and dispose act on the same reference. It is null if
        // no subscription has been opened yet.
        Disposable current = subscription;
        if (current != null) {
            current.dispose();
        }
        MobclickAgent.onPause(this);
        AppLog.onPause(this);
        TurboAgent.onPagePause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show toast events only while this activity is in the foreground
        subscription = EventBus.observeEvents(ToastEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ToastEvent>() {
                    @Override
                    public final void accept(ToastEvent event) {
                        ToastKt.showToast(BaseActivity.this, event.getText(), event.getDuration());
                    }
                });
        MobclickAgent.onResume(this);
        AppLog.onResume(this);
        TurboAgent.onPageResume(this);
    }
}
