package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, so that a finished login can close every screen behind the new
 * home screen. register(application) must run once at start (the application's onCreate) for the
 * list to be filled.
 */
public final class ActivityStack {
    /**
     * Guarded by the ActivityStack class lock, which every read and write holds.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    /**
     * Calling this twice registers two callbacks and adds each activity twice, while destroy
     * removes only one copy.
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityStack.class) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityStack.class) {
                    activities.remove(activity);
                }
            }
        });
    }

    /** Finishes every activity created so far (an activity started but not yet created stays). */
    public static void finishAll() {
        List<Activity> current;
        synchronized (ActivityStack.class) {
            // Copied under the lock, so the loop never iterates the shared list while callbacks
            // change it.
            current = new ArrayList<>(activities);
        }
        for (Activity activity : current) {
            // Skips activities that are already finishing, so a repeated call does not finish them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
