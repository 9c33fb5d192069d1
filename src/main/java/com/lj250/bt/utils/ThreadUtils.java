/*
 * Provides shared places to run work: a Handler on the main looper, two lazily started background
 * HandlerThreads with their Handlers, and a three-thread executor. Each Handler is created once,
 * on first request, with double-checked locking.
 */
package com.lj250.bt.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    private static Handler mainHandler;
    private static Object lock = new Object();
    public static final boolean debugEnabled = false;
    private static volatile Handler subHandler;

    private static volatile Handler fileHandler;

    private static HandlerThread subThread;
    private static HandlerThread fileThread;

    public static final Executor executor = createExecutor();

    public static void executeTask(Runnable task) {
        try {
            // A RejectedExecutionException is swallowed and the task is dropped; with the
            // unbounded queue this only happens once the executor is shut down.
            ThreadUtils.executor.execute(task);
        } catch (RejectedExecutionException e) {}
    }

    public static void postToSubThread(Runnable r) {
        getSubHandler().post(r);
    }

    public static Handler getFileHandler() {
        if (fileHandler == null) {
            synchronized (ThreadUtils.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // starting two HandlerThreads; fileHandler is volatile so other threads see it
                // fully built.
                if (fileHandler == null) {
                    fileThread = new HandlerThread("QQ_FILE_RW");
                    fileThread.start();
                    fileHandler = new Handler(fileThread.getLooper());
                }
            }
        }
        return fileHandler;
    }

    public static Looper getFileLooper() {
        return getFileHandler().getLooper();
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Thread getSubThread() {
        // getSubHandler assigns subThread before subHandler, so the thread field is set once it
        // returns.
        if (subThread == null) {
            getSubHandler();
        }
        return subThread;
    }

    public static Handler getSubHandler() {
        if (subHandler == null) {
            synchronized (ThreadUtils.class) {
                if (subHandler == null) {
                    subThread = new HandlerThread("QQ_SUB");
                    subThread.start();
                    subHandler = new Handler(subThread.getLooper());
                }
            }
        }
        return subHandler;
    }

    public static Looper getSubLooper() {
        return getSubHandler().getLooper();
    }

    public static void init() {
    }

    private static Executor createExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        if (executor instanceof ThreadPoolExecutor) {
            // The maximum is raised before the core size so the core size never exceeds the
            // maximum at any step. With the unbounded queue the pool never grows past its three
            // core threads and extra tasks wait.
            executor.setMaximumPoolSize(3);
            executor.setCorePoolSize(3);
        }
        return executor;
    }
}
