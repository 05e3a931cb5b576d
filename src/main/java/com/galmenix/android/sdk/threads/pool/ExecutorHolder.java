/*
 * Holds one eagerly created cached thread pool for the whole process: it makes threads as jobs
 * need them, reuses idle ones and lets threads that stay idle for 60 seconds end.
 */
package com.galmenix.android.sdk.threads.pool;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's one worker pool for short background jobs.
 */
public final class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return mExecutor;
    }
}
