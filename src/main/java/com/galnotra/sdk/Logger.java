/*
 * Writes each message to logcat at once and also keeps a text copy in hourly files under the SDK
 * log directory. The caller's thread only calls Log and posts a task to LOG_SUB_THREAD. There
 * bufferLine formats the line into the shared pendingLines list. At 20 lines, or on a flushBuffer
 * call, the batch is copied out and posted to LOG_FILE_THREAD, which appends it to the current
 * file and trims the directory to 10 MB. A separate path stores error events and crashes as JSON
 * rows in the LogStore obtained from SDKRuntime; error events are also logged at error level like
 * any other line. The static initializer starts both handler threads and builds their handlers
 * before any logging method can run.
 */
package com.galnotra.sdk;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.galnotra.sdk.common.util.DeviceUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@SuppressWarnings("ResultOfMethodCallIgnored")
public final class Logger {

    /**
     * These constants select the Log call in both dispatch switches and are the keys of
     * levelNames. A level outside 0..5 is still buffered, but its name in the line comes out as
     * "null".
     */
    private final static int levelVerbose = 0;
    private final static int levelDebug = 1;
    private final static int levelInfo = 2;
    private final static int levelWarn = 3;
    private final static int levelError = 4;
    private final static int levelWtf = 5;

    /**
     * The add that brings pendingLines to 20 entries triggers flushBuffer.
     */
    private final static int bufferSize = 20;
    /**
     * Cap for the whole log directory: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private final static long maxLogDirBytes = 10 * 1024 * 1024;

    private final static String logFilePrefix = "log_sdk_";
    /**
     * Maps each level constant to the letter shown in a buffered line; it is filled once in the
     * static initializer.
     */
    final static Map<Integer, String> levelNames = new ConcurrentHashMap<>();
    /**
     * This stamp is taken when bufferLine runs on the sub thread, not at the moment the caller
     * logged.
     */
    static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
    /**
     * Hour-resolution file name suffix: every batch written within the same clock hour appends to
     * one file, and the next hour starts a new one.
     */
    static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy_MM_dd_HH");
    /**
     * The sub thread adds to this list and any thread may call flushBuffer. The synchronized
     * wrapper makes single calls atomic, while flushBuffer locks the list itself so that copy and
     * clear happen together.
     */
    static final List<String> pendingLines = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Runs LogLineTask and LogStackTask one at a time in post order, so buffered lines keep the
     * order of the dispatch calls.
     */
    private final static HandlerThread subThread = new HandlerThread("LOG_SUB_THREAD");

    /**
     * Runs LogFlushTask batches one at a time, so file appends and the size trim never overlap.
     */
    private final static HandlerThread fileThread = new HandlerThread("LOG_FILE_THREAD");

    private static Handler subHandler;
    private static Handler fileHandler;

    static {
        synchronized (Logger.class) {
            timeFormat.setTimeZone(TimeZone.getDefault());
            fileNameFormat.setTimeZone(TimeZone.getDefault());
            levelNames.put(levelVerbose, "V");
            levelNames.put(levelDebug, "D");
            levelNames.put(levelInfo, "I");
            levelNames.put(levelWarn, "W");
            levelNames.put(levelError, "E");
            levelNames.put(levelWtf, "WTF");

            // Each thread is started before getLooper is called: HandlerThread.getLooper returns
            // null for a thread that was never started, and it waits until a started thread's
            // looper is ready.
            subThread.start();
            fileThread.start();
            subHandler = new Handler(subThread.getLooper());
            fileHandler = new Handler(fileThread.getLooper());
        }
    }

    private static int verbose(String tag, String msg) {
        return dispatchLog(tag, msg, levelVerbose);
    }

    public static int info(String tag, String msg) {
        return dispatchLog(tag, msg, levelInfo);
    }

    private static int wtf(String tag, String msg) {
        return dispatchLog(tag, msg, levelWtf);
    }

    /**
     * Writes to logcat synchronously and returns the value of that Log call. The switch has no
     * default, so an unknown level returns 0.
     */
    private static int dispatchLog(String tag, String message, int level) {
        int result = 0;
        switch (level) {
            case levelVerbose:
                result = Log.v(tag, message);
                break;
            case levelDebug:
                result = Log.d(tag, message);
                break;
            case levelInfo:
                result = Log.i(tag, message);
                break;
            case levelWarn:
                result = Log.w(tag, message);
                break;
            case levelError:
                result = Log.e(tag, message);
                break;
            case levelWtf:
                result = Log.wtf(tag, message);
                break;
        }

        // Posting instead of calling bufferLine directly keeps string formatting and any flush off
        // the caller's thread.
        subHandler.post(new LogLineTask(tag, message, level));
        return result;
    }

    private static int verboseWithThrowable(String tag, String msg, Throwable throwable) {
        return dispatchLogWithThrowable(tag, msg, throwable, levelVerbose);
    }

    private static int infoWithThrowable(String tag, String msg, Throwable throwable) {
        return dispatchLogWithThrowable(tag, msg, throwable, levelInfo);
    }

    public static int error(String tag, String msg, Throwable throwable) {
        return dispatchLogWithThrowable(tag, msg, throwable, levelError);
    }

    private static int wtfWithThrowable(String tag, String msg, Throwable throwable) {
        return dispatchLogWithThrowable(tag, msg, throwable, levelWtf);
    }

    /**
     * Works like dispatchLog, except that the logcat call receives the throwable and the posted
     * LogStackTask adds its stack trace text to the buffered line.
     */
    private static int dispatchLogWithThrowable(String tag, String message, Throwable throwable, int level) {
        int result = 0;
        switch (level) {
            case levelVerbose:
                result = Log.v(tag, message, throwable);
                break;
            case levelDebug:
                result = Log.d(tag, message, throwable);
                break;
            case levelInfo:
                result = Log.i(tag, message, throwable);
                break;
            case levelWarn:
                result = Log.w(tag, message, throwable);
                break;
            case levelError:
                result = Log.e(tag, message, throwable);
                break;
            case levelWtf:
                result = Log.wtf(tag, message, throwable);
                break;
        }
        subHandler.post(new LogStackTask(tag, message, throwable, level));
        return result;
    }

    /**
     * Builds the stored event with type taken from the caller's tag, the current network type, the
     * info text, and context only when it is non-null. A failing put is printed and the partly
     * filled object is still returned.
     */
    private static JSONObject buildLogJson(String type, String info, JSONObject context) {
        JSONObject log = new JSONObject();
        try {
            log.put("type", type);
            log.put("net_type", DeviceUtils.getNetworkType(SDKRuntime.getInstance().getContext()));
            log.put("info", info);
            if (context != null) {
                log.put("context", context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return log;
    }

    /**
     * Renders the throwable, then each frame after "  at " followed by lineConnector, then
     * recurses into the cause after "Caused by: ". With "|", one frame and a cause give "E1: a|
     * at X.f(X.java:3)|Caused by: E2: b|...". A null throwable gives null.
     */
    private static String stackTraceToString(Throwable throwable, String lineConnector) {
        if (throwable == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(throwable.toString()).append(lineConnector);
        StackTraceElement[] elements = throwable.getStackTrace();
        if (elements != null) {
            for (int i = 0; i < elements.length; i++) {
                builder.append("  at ").append(elements[i].toString()).append(lineConnector);
            }
        }

        Throwable causedBy = throwable.getCause();
        if (causedBy != null) {
            builder.append("Caused by: ").append(stackTraceToString(causedBy, lineConnector));
        }
        return builder.toString();
    }

    /**
     * The crash record holds type "crash", the whole trace flattened onto one line with "|"
     * separators, and the thread id and name under "context".
     */
    private static JSONObject crashToJson(Throwable e, long threadId, String threadName) {
        JSONObject crash = new JSONObject();
        try {
            crash.put("type", "crash");
            crash.put("net_type", DeviceUtils.getNetworkType(SDKRuntime.getInstance().getContext()));
            crash.put("info", stackTraceToString(e, "|"));
            JSONObject context = new JSONObject();
            context.put("thread_id", threadId);
            context.put("thread_name", threadName);
            crash.put("context", context);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return crash;
    }

    /**
     * Error-event overloads: each stores a JSON row through writeEventToFile or writeEventJson
     * when tag and message are non-empty, then logs at error level.
     */
    private static int errorToFile(String tag, String msg, Throwable tr, JSONObject context) {
        return writeEventToFile(tag, msg, tr, context, false);
    }

    private static int errorToFile(String tag, String msg, Throwable tr, boolean immediate) {
        return writeEventToFile(tag, msg, tr, null, false);
    }

    private static int errorToFile(String tag, String msg, boolean immediate) {
        return writeEventJson(tag, msg, null, false);
    }

    /**
     * Stores the event only when both tag and msg are non-empty. The info field is msg, then ";"
     * and the throwable's message: "save failed" with an exception whose message is "disk full"
     * stores "save failed;disk full", and a null message appends "null".
     */
    private static int writeEventToFile(String tag, String msg, Throwable tr, JSONObject context, boolean immediate) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            try {
                long time = System.currentTimeMillis();
                // Any failure in this block, including a helper that is not a LogStore, is caught
                // and printed, so storage problems do not stop the logcat call below.
                LogStore db = (LogStore) SDKRuntime.getInstance().getDbHelper(DbCenter.LOG_DB_TYPE);
                StringBuilder builder = new StringBuilder(msg);
                if (tr != null) {
                    builder.append(";").append(tr.getMessage());
                }
                db.insertLog(time, buildLogJson(tag, builder.toString(), context).toString());
                flushIfRequested(immediate);
            } catch (Exception e) {
                //noinspection CallToPrintStackTrace
                e.printStackTrace();
            }
        }
        // This runs whether or not the event was stored, so the message reaches logcat and the
        // text buffer with the throwable attached either way.
        return dispatchLogWithThrowable(tag, msg, tr, levelError);
    }

    /**
     * Stores tag and msg as an event with no context, then logs them at error level.
     */
    public static final int errorToFile(String tag, String msg) {
        return writeEventJson(tag, msg, null, false);
    }

    public static final int warn(String tag, String msg, Throwable tr) {
        return dispatchLogWithThrowable(tag, msg, tr, levelWarn);
    }

    public static final int debugWithThrowable(String tag, String msg, Throwable tr) {
        return dispatchLogWithThrowable(tag, msg, tr, levelDebug);
    }

    public static final int error(String tag, String msg) {
        return dispatchLog(tag, msg, levelError);
    }

    public static final int debug(String tag, String msg) {
        return dispatchLog(tag, msg, levelDebug);
    }

    public static final int warn(String tag, String msg) {
        return dispatchLog(tag, msg, levelWarn);
    }

    /**
     * Stores an event with the given JSON nested under "context", then logs msg at error level.
     */
    public static final int logEventJson(String tag, String msg, JSONObject context) {
        return writeEventJson(tag, msg, context, false);
    }

    /**
     * Stores msg with the throwable's message appended after ";", then logs at error level with
     * the stack trace.
     */
    public static final int errorWithFile(String tag, String msg, Throwable tr) {
        return writeEventToFile(tag, msg, tr, null, false);
    }

    /**
     * Stores only a crash row for the given thread. Unlike the event methods it writes nothing to
     * logcat or the text buffer, and a null throwable does nothing at all.
     */
    public static final void reportCrash(long threadId, String threadName, Throwable ex) {
        reportCrashToFile(threadId, threadName, ex, false);
    }

    private static void reportCrashToFile(long threadId, String threadName, Throwable ex, boolean immediate) {
        if (ex != null) {
            try {
                long time = System.currentTimeMillis();
                LogStore db = (LogStore) SDKRuntime.getInstance().getDbHelper(DbCenter.LOG_DB_TYPE);
                db.insertCrash(time, crashToJson(ex, threadId, threadName).toString());
                flushIfRequested(false);
            } catch (Exception e) {
                //noinspection CallToPrintStackTrace
                e.printStackTrace();
            }
        }
    }

    /**
     * true has SDKRuntime send the stored logs now; false does nothing.
     */
    private static void flushIfRequested(boolean immediate) {
        if (immediate) {
            SDKRuntime.getInstance().flushLogs();
        }
    }

    /**
     * immediate only decides whether flushIfRequested runs. An empty tag or msg skips the database;
     * the error-level log happens either way.
     */
    private static int writeEventJson(String tag, String msg, JSONObject context, boolean immediate) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            try {
                long time = System.currentTimeMillis();
                LogStore db = (LogStore) SDKRuntime.getInstance().getDbHelper(DbCenter.LOG_DB_TYPE);
                db.insertLog(time, buildLogJson(tag, msg, context).toString());
                flushIfRequested(immediate);
            } catch (Exception e) {
                //noinspection CallToPrintStackTrace
                e.printStackTrace();
            }
        }
        // Logged at error level without a throwable, whether the database insert ran, failed or
        // was skipped.
        return dispatchLog(tag, msg, levelError);
    }

    /**
     * Write buffered lines to log file in batch.
     */
    public static void flushBuffer() {
        // The file thread gets its own copy, so clearing the shared buffer afterwards cannot empty
        // the list it writes. Copy and clear hold the buffer's lock, so no line added between
        // them is lost.
        List<String> lines = new ArrayList<>();
        synchronized (pendingLines) {
            lines.addAll(pendingLines);
            pendingLines.clear();
        }
        // Posted even when the copy is empty; writeLinesToFile returns at once for an empty list.
        fileHandler.post(new LogFlushTask(lines));
    }

    /**
     * Put the log line to the buffer.
     */
    static void bufferLine(String tag, String message, int level) {
        // Line format is "time level/tag: message", for example "<MM-dd HH:mm:ss.SSS> E/Pay:
        // timeout".
        pendingLines.add(String.format("%s %s/%s: %s", timeFormat.format(new Date()), levelNames.get(level), tag, message));
        // Checked after every add. Lines below the count of 20 stay in memory until this check or
        // an outside call to flushBuffer sends them.
        if (pendingLines.size() >= bufferSize) {
            flushBuffer();
        }
    }

    /**
     * Write a list of lines to log file.
     *
     * @param lines The lines to write.
     */
    static void writeLinesToFile(List<String> lines) {
        // Both this return and the unmounted-storage return exit without writing. The batch was
        // already removed from pendingLines, so its lines are not kept for a later call.
        if (lines == null || lines.isEmpty()) {
            return;
        }
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        // mkdirs may fail, so existence and directory type are checked again before writing.
        File logDir = new File(FileUtils.getLogDir());
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        if (!logDir.exists() || !logDir.isDirectory()) {
            return;
        }

        try {
            PrintWriter printWriter = null;
            // A file with this hourly name created earlier in the same hour is appended to instead
            // of replaced.
            File file = new File(FileUtils.getLogDir() + logFilePrefix + fileNameFormat.format(new Date()));
            boolean isNewFile = false;
            // isNewFile marks that this batch started a new hourly file, which gates the size trim
            // below.
            if (!file.exists()) {
                file.createNewFile();
                isNewFile = true;
            }
            if (file.exists()) {
                // FileWriter opens the file in append mode, and the PrintWriter flushes on each
                // println.
                printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true)), true);
            } else {
                return;
            }

            for (String line : lines) {
                printWriter.println(line);
            }
            printWriter.close();

            // Only check size after a new log file has been created.
            if (isNewFile) {
                // getDirectorySize sums file lengths recursively, including subdirectories.
                long totalSize = FileUtils.getDirectorySize(logDir);
                // Deletes what getOldestFile returns, the earliest modified file, and measures
                // again until under the cap. A failed delete or no candidate ends the loop so it
                // cannot spin.
                while (totalSize > maxLogDirBytes) {
                    File oldestFile = FileUtils.getOldestFile(logDir);
                    if (oldestFile != null && oldestFile.exists()) {
                        if (!oldestFile.delete()) {
                            break;
                        } else {
                            totalSize = FileUtils.getDirectorySize(logDir);
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (IOException e) {
            // A failure in createNewFile or FileWriter ends this write; the exception is printed
            // and the batch is not retried.
            e.printStackTrace();
        }
    }

}
