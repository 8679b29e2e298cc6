/*
 * Keeps weak references to activities that register with push and leave with remove, so finishAll
 * can close every one that is still reachable. push, remove, finishAll and onDestroy all lock on
 * the collector itself, so they never interleave. onDestroy forgets all entries without finishing
 * any activity.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 以弱引用保存已登记的 {@link BaseActivity}
 * 
 */
public final class ActivityCollector implements ManagedComponent
{
    /**
     * Weak references let a registered activity be garbage-collected. An entry whose activity is
     * gone stays in the list, with get returning null, because remove cannot match it; only
     * clearing the list drops it.
     */
    private final List<WeakReference<BaseActivity>> activities = Collections.synchronizedList(new ArrayList<WeakReference<BaseActivity>>());

    ActivityCollector()
    {
    }

    @Override
    public final void onCreate()
    {

    }

    @Override
    public final void onDestroy()
    {
        synchronized (this)
        {
            activities.clear();
        }
    }

    public final synchronized void finishAll()
    {
        for (WeakReference<BaseActivity> activityRef : activities)
        {
            if (activityRef == null)
            {
                continue;
            }

            BaseActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing())
            {
                activity.finish();
            }
        }
    }

    public final synchronized void push(BaseActivity activity)
    {
        if (activity != null)
        {
            activities.add(new WeakReference<BaseActivity>(activity));
        }
    }

    public final synchronized void remove(BaseActivity activity)
    {
        if (activity != null)
        {
            for (int i = 0; i < activities.size(); i++)
            {
                WeakReference<BaseActivity> activityRef = activities.get(i);
                if (activityRef != null && activityRef.get() == activity)
                {
                    // Stepping i back after a removal keeps the next entry from being skipped, so
                    // duplicates all go: with [A, A, B] and A removed, both copies of A are
                    // dropped.
                    activities.remove(i--);
                }
            }
        }
    }
}
