package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README, "Run"): runs the app in Robolectric against the server stand-in and shows what its
 * screen shows. It starts backend.BackendServer on a free port of 127.0.0.1 and points the app at it (system
 * properties wolegou.api.url and wolegou.wechat.url), launches the manifest's launcher activity, follows the
 * activities it starts, and runs the main looper (and real time, for network and Rx timers) until the screen has
 * not changed for about three seconds. Then it prints the foreground activity, any showing dialog, the last toast
 * and the visible texts, and saves a PNG of the window under target/screen.png.
 * Run: mvn -B -q test -Dtest=start.Start -Dsurefire.failIfNoSpecifiedTests=false
 * (its name matches none of surefire's default test patterns, so a plain `mvn test` skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private static final String LAUNCHER = "com.dallefen.wolegou.ui.splash.SplashActivity";
    /**
     * Each step is 100 ms. 30 unchanged steps means about 3 s of a settled screen, and 300 steps
     * caps the run at about 30 s of looper time.
     */
    private static final int STEP_MILLIS = 100, SETTLED_STEPS = 30, MAX_STEPS = 300;

    private static BackendServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port.
        server = BackendServer.start(0);
        // These are set before any activity is launched.
        System.setProperty("wolegou.api.url", server.apiUrl());
        System.setProperty("wolegou.wechat.url", server.wechatUrl());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Server stand-in: " + server.apiUrl() + " , " + server.wechatUrl());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fallback is for a manifest that gives the package no launch intent.
        if (launch == null) launch = new Intent(Intent.ACTION_MAIN).setClassName(app, LAUNCHER);
        try {
            open(launch);
            String last = "";
            for (int step = 0, same = 0; step < MAX_STEPS && same < SETTLED_STEPS; step++) {
                // idleFor only moves the looper's own clock. The sleep below is what gives other
                // threads real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
                Thread.sleep(STEP_MILLIS); // real time for the server's answers and timers on other threads
                // Drain every started intent. An implicit intent names no class, so there is
                // nothing to build.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() == null) System.out.println("Started (not followed): " + next);
                    else open(next);
                }
                dropFinished();
                String now = describe();
                // Any change to the screen resets the count of unchanged steps.
                same = now.equals(last) ? same + 1 : 0;
                last = now;
            }
        } catch (Throwable e) {
            System.out.println("The app stopped with: " + e);
            e.printStackTrace(System.out);
            // The error is rethrown only when no activity is up. Otherwise the last screen is
            // still printed.
            if (top() == null) throw e;
        }
        System.out.println();
        System.out.println(describe());
        System.out.println("Server requests: " + server.requests());
        if (top() != null) System.out.println("Screenshot: " + screenshot(new File("target", "screen.png")));
    }

    /** Starts the intent's activity on top: the one below pauses, the new one goes through create/start/resume, then the one below stops. */
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName(), true,
                Start.class.getClassLoader()).asSubclass(Activity.class);
        // This follows Android's order: the one below pauses, the new one is set up, then the one
        // below stops.
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        System.out.println("Launching " + type.getName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) below.stop();
    }

    /** Destroys the activities that finished; an uncovered one comes back to the foreground. */
    private void dropFinished() {
        // Walk backwards, so that removing an entry does not shift indices not yet visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            System.out.println("Finished " + c.get().getClass().getName());
            // Only the top activity is resumed; the ones below were already paused and stopped in
            // open.
            if (wasTop) c.pause();
            c.stop().destroy();
            // The uncovered activity goes through restart (onRestart, onStart) and then resume.
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private String describe() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("Foreground activity: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        Dialog dialog = showingDialog();
        if (dialog != null) {
            out.append("Dialog: ").append(dialog.getClass().getName()).append('\n');
            for (String text : texts(dialog.getWindow().getDecorView())) out.append("  ").append(text).append('\n');
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("Last toast: ").append(toast).append('\n');
        if (top != null) {
            out.append("Visible texts:\n");
            for (String text : texts(top.getWindow().getDecorView())) out.append("  ").append(text).append('\n');
        }
        return out.toString();
    }

    /** The texts of the visible TextViews (an empty EditText shows its hint) and the pages of visible WebViews. */
    private static Set<String> texts(View view) {
        // LinkedHashSet keeps view-tree order and prints a repeated text once.
        Set<String> out = new LinkedHashSet<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, Set<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree, so none of it is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            // The brackets keep a hint apart from entered text.
            if (shown.length() == 0 && text instanceof EditText && text.getHint() != null) shown = "[" + text.getHint() + "]";
            // Newlines are flattened so each text stays on one output line.
            if (shown.length() > 0) out.add(shown.toString().replace('\n', ' '));
        } else if (view instanceof WebView) {
            out.add("<WebView " + ((WebView) view).getUrl() + ">");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the foreground window (and a showing dialog over it, dimmed behind) into a PNG. */
    private String screenshot(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        DisplayMetrics metrics = top().getResources().getDisplayMetrics();
        // Before a layout pass the decor is 0 wide. The fallback is the display, 360x640 dp at
        // xhdpi, which is 720x1280 px.
        int width = decor.getWidth() > 0 ? decor.getWidth() : metrics.widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : metrics.heightPixels;
        if (decor.getWidth() == 0) layout(decor, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            if (window.getWidth() == 0) layout(window, width, height);
            // 0x99 alpha is 60% black, drawn over the activity behind the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog. Example: a width of 720 and a dialog of 600 give an x offset of
            // 60.
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // getAbsoluteFile makes sure a parent exists even for a bare relative name.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath() + " (" + width + "x" + height + ")";
    }

    private static void layout(View view, int width, int height) {
        // AT_MOST lets each view take its wrapped size, capped at the window.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
