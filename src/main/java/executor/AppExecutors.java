package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: one that runs tasks on the main thread, and one pool for background
 * work.
 */
public final class AppExecutors {

    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private static final ExecutorService WORK = Executors.newCachedThreadPool();

    private AppExecutors() {
    }

    public static Executor getMainExecutor() {
        return MAIN;
    }

    public static ExecutorService getDefaultWorkExecutor() {
        return WORK;
    }
}
