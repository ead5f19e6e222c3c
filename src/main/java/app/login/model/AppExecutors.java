package app.login.model;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors: one thread for disk work (list diffing), a small pool for network work, and the
 * main thread. One instance is built with no arguments and shared by every screen and adapter.
 * The tree also names this class app.base.model.LocalRepository, app.mall.client.concurrent.AppExecutors
 * and shop.common.app.executor.AppExecutors.
 */
public class AppExecutors {
    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public AppExecutors() {
        // The single disk thread runs jobs one at a time in submit order, while network work gets
        // three threads. Nothing here shuts them down.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts even when already on the main thread, so the command always runs later and
            // never inline.
            mainThreadHandler.post(command);
        }
    }
}
