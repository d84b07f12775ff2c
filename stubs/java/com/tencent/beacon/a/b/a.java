package com.tencent.beacon.a.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for Tencent Beacon's internal task runner com.tencent.beacon.a.b.a: runs tasks on one
 * background thread. Written for this project from its callers.
 */
public final class a {

    private static volatile a instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "beacon-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    private a() {
    }

    public static a a() {
        if (instance == null) {
            synchronized (a.class) {
                if (instance == null) {
                    instance = new a();
                }
            }
        }
        return instance;
    }

    public void a(Runnable task) {
        executor.execute(task);
    }
}
