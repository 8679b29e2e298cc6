/*
 * Runnable that Logger.dispatchLogWithThrowable posts to the sub thread; it joins the message and
 * the throwable's stack trace text with a newline into one buffered entry, off the caller's
 * thread.
 */
package com.galnotra.sdk;

import android.util.Log;

final class LogStackTask implements Runnable {

    LogStackTask(String tag, String message, Throwable throwable, int level) {
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.level = level;
    }

    final String tag;

    final String message;

    final Throwable throwable;

    final int level;

    @Override
    public final void run() {
        Logger.bufferLine(tag, message + "\n" + Log.getStackTraceString(throwable), level);
    }
}
