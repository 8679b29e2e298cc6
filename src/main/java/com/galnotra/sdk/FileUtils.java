package com.galnotra.sdk;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils {

    /**
     * Keeps a file only if its modification time is strictly below the best so far, starting from
     * now, so it returns the earliest modified entry. Entries stamped now or later are skipped;
     * null for a missing or empty directory.
     */
    public static File getOldestFile(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return null;
        }

        File oldestFile = null;
        long earliestTime = System.currentTimeMillis();
        long lastModifiedTime;
        File[] files = directory.listFiles();

        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f == null || !f.exists() || (lastModifiedTime = f.lastModified()) >= earliestTime) {
                    continue;
                }
                earliestTime = lastModifiedTime;
                oldestFile = f;
            }
        }

        return oldestFile;
    }

    /**
     * Read the text stored in raw resource
     *
     * @param context The context to use
     * @param resId The resource id.
     * @return The text of content, or null if reading failed.
     */
    public static String readRawText(Context context, int resId) {
        // Lines are joined with '\n' and no trailing newline, so "\r\n" endings come back as '\n'.
        // Returns null on a read error; a failed close does not change the result.
        if (context == null || resId <= 0) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            boolean isFirstLine = true;
            reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resId)));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!isFirstLine) {
                    stringBuilder.append('\n');
                } else {
                    isFirstLine = false;
                }

                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Check if external storage can be written.
     *
     * @return true if external storage is ready, false otherwise.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Get the size of given directory, or size of file if given file object is a file.
     *
     * @param file File or directory.
     * @return the size of the directory.
     */
    public static long getDirectorySize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }

        long totalLength = 0;
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                totalLength += getDirectorySize(f);
            }
        }
        return totalLength;
    }

    public static String getSdkDir() {
        // Ends with '/', so callers append subdirectory names directly.
        return Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/"
                + SDKRuntime.getInstance().getPackageName()
                + "/lilith_sdk/";
    }

    public static String getLogDir() {
        return getSdkDir() + "log/";
    }

    private static String getCacheDir() {
        return getSdkDir() + "cache/";
    }

}
