/*
 * Runnable posted by Logger.flushBuffer to the file thread that hands one batch of lines to
 * Logger.writeLinesToFile.
 */
package com.galnotra.sdk;

import java.util.List;

final class LogFlushTask implements Runnable {

    LogFlushTask(List lines) {
        this.lines = lines;
    }

    final List lines;

    @Override
    public final void run() {
        Logger.writeLinesToFile(lines);
    }
}
