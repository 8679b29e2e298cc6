/*
 * Passes a click through only when more than 200 ms have gone by since the previous click,
 * including clicks that were swallowed.
 */
package com.galnotra.sdk;

import android.view.View;

/**
 * 
 * 防debounce设计<br>
 * 如果用户快速点击，时间间隔小于或等于指定毫秒则认为是过快，反之如果设定时间大于上次点击则认为是正常
 * 
 */
public final class DebouncedClickListener implements View.OnClickListener
{
    private View.OnClickListener listener;
    private long interval = 0;
    private long lastClickTime = 0;

    public DebouncedClickListener(View.OnClickListener listener)
    {
        this(listener, 200);
    }

    private DebouncedClickListener(View.OnClickListener listener, long interval)
    {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public final void onClick(View v)
    {
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime > interval) && listener != null)
        {
            listener.onClick(v);
        }

        // Updating the time on every click keeps steady tapping blocked: of clicks at 0, 150 and
        // 300 ms only the first passes, because each later one comes within 200 ms of the one
        // before.
        lastClickTime = currentClickTime;
    }

}
