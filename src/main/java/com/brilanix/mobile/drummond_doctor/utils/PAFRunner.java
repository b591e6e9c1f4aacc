/*
 * Process-wide task runner around one static instance: init creates a fixed thread pool and
 * records the main Looper, execute submits work to the pool, and runUI posts work to that Looper.
 * The delay and timer helpers wait on a pool thread, then hand the work to the UI thread or back
 * to the pool. init must run first, since executorService and looper start out null.
 */
package com.brilanix.mobile.drummond_doctor.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PAFRunner {


    private ExecutorService executorService;

    private static PAFRunner pafRunner = new PAFRunner();

    private static Looper looper;

    private Context context;

    private PAFRunner() {
    }

    public static void init(Context context) {
        pafRunner.context = context;
        looper = context.getMainLooper();

        int cpuSize = CheckUtils.getCPUcores();
        // Pool size is twice the value from CheckUtils.getCPUcores() plus four; a value of 4 gives
        // 12 threads.
        int poolSize = cpuSize * 2 + 4;

        pafRunner.executorService = Executors.newFixedThreadPool(poolSize);
    }

    /**
     * 开启子线程
     *
     * @param runnable
     */
    public static void execute(Runnable runnable) {
        pafRunner.executorService.submit(runnable);
    }


    /**
     * 延时开启UI线程
     *
     * @param delay
     * @param runnable
     */
    public static void delayUI(final long delay, final Runnable runnable) {
        execute(new Runnable() {
            @Override
            public void run() {
                // The wait occupies a pool thread for the whole delay; if interrupted, the stack
                // trace is printed and the runnable is still posted, early.
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runUI(runnable);
            }
        });
    }

    /**
     * 延时打开子线程
     *
     * @param delay
     * @param runnable
     */
    public static void delayExecute(final long delay, final Runnable runnable) {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                execute(runnable);
            }
        });
    }

    /**
     * 定时开启UI
     *
     * @param delay
     * @param condition
     * @param runnable
     */
    public static void timerUI(final long delay, final onRetureBool condition, final Runnable runnable) {
        execute(new Runnable() {
            @Override
            public void run() {
                // Checks the condition before each sleep; the pool thread stays busy for as long
                // as the condition returns false.
                while (!condition.retureBool()) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                runUI(runnable);
            }
        });
    }

    /**
     * 开启UI线程
     *
     * @param runnable
     */
    public static void runUI(Runnable runnable) {
        // A new Handler is made per call, on whatever Looper init or setLooper set last.
        new Handler(looper).post(runnable);
    }



    public static ExecutorService getExecutorService() {
        return pafRunner.executorService;
    }

    public static Looper getLooper() {
        return looper;
    }

    public static void setLooper(Looper looper) {
        PAFRunner.looper = looper;
    }

    public static Context getContext() {
        return pafRunner.context;
    }

    public interface onRetureBool {
        boolean retureBool();
    }
}
