/*
 * Shows a web page in a WebviewFragment built from the TITLE and URL extras, and styles the status
 * bar white with dark icons. Companion.start writes those extras into the launching Intent, and
 * onCreate reads them back. onKeyDown lets any hosted WebviewFragment consume a key before the
 * activity's default handling runs.
 */
package com.dallefen.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.webview.fragment.WebviewFragment;
import com.dallefen.wolegou.R;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends AppCompatActivity {

    /**
     * Companion.start writes the literals "TITLE" and "URL", so these values must stay equal to
     * them.
     */
    private static final String TITLE = "TITLE";
    private static final String URL = "URL";

    /**
     * Built through the marker constructor, which ignores its null argument.
     */
    public static final Companion companion = new Companion(null);

    /** The same object under the name Kotlin gives a companion, for callers that use it. */
    public static final Companion Companion = companion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏背景色白色，状态栏中图标灰色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            final View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        final Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));

        setContentView(R.layout.webview_activity);
        // On recreation the FragmentManager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            String title = getIntent().getStringExtra(TITLE);
            // A missing extra becomes "", so newInstance always receives non-null strings and the
            // null check after this always passes.
            if (title == null) {
                title = "";
            }
            Intrinsics.checkNotNullExpressionValue(title, "intent.getStringExtra(TITLE) ?: \"\"");
            String url = getIntent().getStringExtra(URL);
            if (url == null) {
                url = "";
            }
            Intrinsics.checkNotNullExpressionValue(url, "intent.getStringExtra(URL) ?: \"\"");
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is already in the container before adding the new
            // one.
            transaction.replace(
                    R.id.fragment_container, WebviewFragment.Companion.newInstance(title, url)
            );
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        final List<Fragment> fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        // Each WebviewFragment gets the first chance at the key; the first one that consumes it
        // ends the loop and the event.
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof WebviewFragment) {
                    WebviewFragment webViewFragment = (WebviewFragment) fragment;
                    if (webViewFragment.handleKeyCode(keyCode)) {
                        return true;
                    }
                }
            }
        }
        // Reached when no WebviewFragment consumed the key, so keys such as Back keep their
        // default behaviour.
        return super.onKeyDown(keyCode, event);
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker parameter is unused; it only gives this constructor a distinct signature.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Each checkNotNullParameter throws if its argument is null, before any Intent is built.
         */
        public final void start(Context context, String title, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent();
            intent.setClass(context, WebViewActivity.class);
            // The bundle keys match the ones onCreate reads, so title and url arrive as the TITLE
            // and URL extras.
            intent.putExtras(BundleKt.bundleOf(new Pair[]{new Pair("TITLE", title), new Pair("URL", url)}));
            context.startActivity(intent);
        }
    }


}
