/*
 * Hands out lazily started background threads and two thread pools. Each getter creates and starts
 * its HandlerThread on first use under the manager's lock, then returns a fresh Handler bound to
 * that thread's looper, so callers share the thread but not the Handler object. Pool tasks that
 * find no free thread are reposted to a separate backup thread. onDestroy quits every thread,
 * shuts down both pools and forgets them, so a later getter call starts new ones.
 */
package com.galnotra.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 
 * 管理子线程
 */
public final class ThreadManager implements ManagedComponent
{
    /**
     * Keys into THREAD_NAMES; they only choose the name given to each HandlerThread.
     */
    private static final int SUB = 0;
    private static final int TIMER = 1;
    private static final int HTTP = 2;
    private static final int PROTO = 3;
    private static final int BACKUP = 4;

    private static final Map<Integer, String> THREAD_NAMES = new HashMap<Integer, String>();

    private HandlerThread subThread;
    private HandlerThread timerThread;
    private HandlerThread protoThread;
    private HandlerThread httpThread;
    private HandlerThread backupThread;
    private ThreadPoolExecutor threadPool;
    private ThreadPoolExecutor cachedPool;

    /**
     * Volatile because the rejection handler reads it on whichever thread submitted the rejected
     * task, while onDestroy writes it from another thread.
     */
    private volatile boolean destroyed = false;

    static
    {
        THREAD_NAMES.put(SUB, "lilith_sdk_sub");
        THREAD_NAMES.put(TIMER, "lilith_sdk_timer");
        THREAD_NAMES.put(HTTP, "lilith_sdk_http");
        THREAD_NAMES.put(PROTO, "lilith_sdk_proto");
        THREAD_NAMES.put(BACKUP, "lilith_sdk_backup");
    }

    public final Handler getTimerHandler()
    {
        synchronized (this)
        {
            if (timerThread == null)
            {
                timerThread = new HandlerThread(THREAD_NAMES.get(TIMER));
                timerThread.start();
            }
        } // synchronized (this)

        // getLooper waits until the started thread has prepared its looper, so the returned
        // Handler can be used at once.
        return new Handler(timerThread.getLooper());
    }

    public final Handler getMainHandler()
    {
        return new Handler(Looper.getMainLooper());
    }

    private Handler getBackupHandler()
    {
        synchronized (this)
        {
            if (backupThread == null)
            {
                backupThread = new HandlerThread(THREAD_NAMES.get(BACKUP));
                backupThread.start();
            }
        } // synchronized (this)

        return new Handler(backupThread.getLooper());
    }

    public final Handler getSubHandler()
    {
        synchronized (this)
        {
            if (subThread == null)
            {
                subThread = new HandlerThread(THREAD_NAMES.get(SUB));
                subThread.start();
            }
        } // synchronized (this)

        return new Handler(subThread.getLooper());
    }

    /**
     * Returns the thread itself rather than a Handler, starting it if needed; it is the same
     * thread that getTimerHandler posts to.
     */
    public final HandlerThread getTimerThread()
    {
        synchronized (this)
        {
            if (timerThread == null)
            {
                timerThread = new HandlerThread(THREAD_NAMES.get(TIMER));
                timerThread.start();
            }
        } // synchronized (this)

        return timerThread;
    }

    /**
     * 获取http线程handler
     */
    public final Handler getHttpHandler()
    {
        synchronized (this)
        {
            if (httpThread == null)
            {
                httpThread = new HandlerThread(THREAD_NAMES.get(HTTP));
                httpThread.start();
            }
        } // synchronized (this)

        return new Handler(httpThread.getLooper());
    }

    public final Handler getProtoHandler()
    {
        synchronized (this)
        {
            if (protoThread == null)
            {
                protoThread = new HandlerThread(THREAD_NAMES.get(PROTO));
                protoThread.start();
            }
        } // synchronized (this)

        return new Handler(protoThread.getLooper());
    }

    /**
     * 小型线程池，最多6个线程，空闲线程60秒后回收
     */
    public final ThreadPoolExecutor getThreadPool()
    {
        synchronized (this)
        {
            if (threadPool == null)
            {
                // A SynchronousQueue holds no tasks, so each execute needs an idle thread or room
                // to start a new one. With six tasks already running, a seventh goes to
                // RejectedTaskHandler. Two core threads stay alive, and up to four extra threads
                // are reclaimed after 60 idle seconds.
                threadPool = new ThreadPoolExecutor(2, 6, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new RejectedTaskHandler());
            }
        }

        return threadPool;
    }

    /**
     * 小型线程池，最多2个线程，空闲线程60秒后回收
     */
    public final ThreadPoolExecutor getCachedThreadPool()
    {
        synchronized (this)
        {
            if (cachedPool == null)
            {
                // There are no core threads, so this pool empties after 60 idle seconds. With two
                // tasks running, a third is rejected and runs on the backup thread instead.
                cachedPool = new ThreadPoolExecutor(0, 2, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new RejectedTaskHandler());
            }
        }

        return cachedPool;
    }

    @Override
    public final void onCreate()
    {
        destroyed = false;
    }

    @Override
    public final void onDestroy()
    {
        // Set first so that tasks rejected by the pools during shutdown are dropped, not posted to
        // a backup thread that is about to quit.
        destroyed = true;
        if (subThread != null)
        {
            subThread.quit();
        }

        if (timerThread != null)
        {
            timerThread.quit();
        }

        if (httpThread != null)
        {
            httpThread.quit();
        }

        if (protoThread != null)
        {
            protoThread.quit();
        }

        if (threadPool != null)
        {
            threadPool.shutdown();
        }

        if (cachedPool != null)
        {
            cachedPool.shutdown();
        }
        
        if (backupThread != null)
        {
            backupThread.quit();
        }

        // Forgotten once ended, so the getters start new ones after a later onCreate.
        synchronized (this)
        {
            subThread = timerThread = httpThread = protoThread = backupThread = null;
            threadPool = cachedPool = null;
        }
    }

    // 线程池满时将任务转到备用线程执行
    final class RejectedTaskHandler implements RejectedExecutionHandler
    {

        private RejectedTaskHandler()
        {
        }

        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor)
        {
            // After onDestroy, a rejected task is dropped without running. Before it, the task
            // runs later on the single backup thread, one task at a time in posting order.
            if (!destroyed)
            {
                Handler backupHandler = getBackupHandler();
                if (backupHandler != null)
                {
                    backupHandler.post(r);
                }
            }
        }
    }
}
