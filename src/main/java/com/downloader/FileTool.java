package com.downloader;

import java.io.File;

public class FileTool {
    /** The folder that holds the file at path ("/a/b/x.obb.0" gives "/a/b"); "" when it has none. */
    public static String getParentPath(String path) {
        String parent = new File(path).getParent();
        // File.getParent gives null for a bare name such as "x.obb", and callers get "" instead.
        return parent == null ? "" : parent;
    }
}
