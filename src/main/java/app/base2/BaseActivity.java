package app.base2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import f.b.k.d_2;
import f.j.e.d.f_2;

import app.event.ToastEvent;
import app.prefs.EventBus;
import app.ui.ToastKt;

import j.a.a.c.c;

/**
 * Base for screens that route toast events to the foreground activity and report pause and resume
 * to several analytics and tracking hooks.
 */
public abstract class BaseActivity extends d_2 {
    public c subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status bar icons on a white status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(f_2.a(getResources(), android.R.color.white, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing on pause stops toasts from reaching a screen that is no longer visible; null
        // when onPause runs before any onResume.
        c current = subscription;
        if (current != null) {
            current.d();
        }
        MobclickAgent.onPause(this);
        h.g.a.a.t(this);
        h.k.a.f.c.b(this);
    }

    @Override
    public void onResume() {
        // A new subscription is made on every resume, so each pause must dispose the previous one
        // or toasts would show more than once.
        super.onResume();
        // Show toast events only while this activity is in the foreground
        subscription = EventBus.Companion.observeEvents(ToastEvent.class)
                .t(j.a.a.a.b.b.b())
                .z(new j.a.a.e.c<ToastEvent>() {
                    @Override
                    public final void a(ToastEvent event) {
                        ToastKt.showToast(BaseActivity.this, event.getText(), event.getDuration());
                    }
                });
        // These calls mirror the three in onPause and should stay paired with them.
        MobclickAgent.onResume(this);
        h.g.a.a.u(this);
        h.k.a.f.c.c(this);
    }
}
