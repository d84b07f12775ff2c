/*
 * Recursive folder cleanup, plus a size helper that returns 0 for files that do not exist.
 */
package com.torvomex.driver.utils;

import java.io.File;

public class FileUtil {

    private static FileUtil instance;

    public static FileUtil getInstances() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * Deletes what the folder holds, and the folder itself when deleteThisPath is true.
     */
    public boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        boolean ok = true;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are always removed, sub-folders included; &= keeps going after a failed
                // delete and only records it in the result.
                ok &= deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        // With deleteThisPath false, a folder is emptied but kept: cache/a holding b.txt and
        // sub/c.txt ends as an empty cache/a. A plain file is deleted either way.
        if (deleteThisPath || !file.isDirectory()) {
            ok &= file.delete();
        }
        return ok;
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }
}
