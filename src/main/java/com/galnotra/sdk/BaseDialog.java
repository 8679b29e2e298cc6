/*
 * Dialog that shows and dismisses only while its context is an activity that is alive and not
 * finishing, and that logs rather than throws if the window call fails. The context is held
 * weakly, so the dialog does not keep the activity alive. Every cancel listener set on it is
 * wrapped, and the wrapper first forwards a back press to the activity when that has been enabled.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * 对话框基类，仅在所属Activity存活时显示或关闭
 * 
 */
public class BaseDialog extends Dialog
{
    private static final String TAG = "BaseDialog";

    protected boolean backPressEnabled = false;
    protected WeakReference<Context> contextRef;

    private BaseDialog(Context context)
    {
        super(context);
        attachContext(context);
    }

    public BaseDialog(Context context, int theme)
    {
        super(context, theme);
        attachContext(context);
    }

    private BaseDialog(Context context, boolean cancelable, OnCancelListener onCancelListener)
    {
        super(context, cancelable, onCancelListener);
        attachContext(context);
    }

    private Activity getActivity()
    {
        Context context = contextRef == null ? null : contextRef.get();
        // A context that is not an Activity, or that has been collected, yields null, and then
        // show, dismiss and handleBackPress do nothing.
        return context instanceof Activity ? (Activity) context : null;
    }

    protected final void handleBackPress()
    {
        Activity activity = getActivity();
        if (backPressEnabled && activity != null)
        {
            activity.onBackPressed();
        }
    }

    public void attachContext(Context context)
    {
        contextRef = new WeakReference<Context>(context);

        // Installs the wrapper even with no listener, so cancelling the dialog always reaches
        // handleBackPress.
        setOnCancelListener(null);
    }

    public final void setBackPressEnabled(boolean enabled)
    {
        backPressEnabled = enabled;
    }

    @Override
    public void dismiss()
    {
        if (isShowing())
        {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing())
            {
                try
                {
                    super.dismiss();
                } // try
                catch (Exception e)
                {
                    com.galnotra.sdk.Logger.warn(TAG, "warning:", e);
                }
            }
        }
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener)
    {
        // Passing null keeps back-press forwarding but drops any earlier listener.
        final CancelListenerWrapper wrapper = new CancelListenerWrapper(this, listener);
        super.setOnCancelListener(wrapper);
    }

    @Override
    public void show()
    {
        if (!isShowing())
        {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing())
            {
                try
                {
                    super.show();
                } // try
                catch (Exception e)
                {
                    com.galnotra.sdk.Logger.warn(TAG, "warning:", e);
                }
            }
        }
    }

}
