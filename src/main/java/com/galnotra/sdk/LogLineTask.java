/*
 * Runnable that Logger.dispatchLog posts to the sub thread, so the formatting and buffering of a
 * log line happen off the caller's thread.
 */
package com.galnotra.sdk;

final class LogLineTask implements Runnable {

    LogLineTask(String tag, String message, int level) {
        this.tag = tag;
        this.message = message;
        this.level = level;
    }

    final String tag;

    final String message;

    final int level;

    @Override
    public final void run() {
        Logger.bufferLine(tag, message, level);
    }
}
