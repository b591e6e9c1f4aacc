/*
 * Resolves named subdirectories under the app's files storage, preferring external storage, and
 * checks whether a path is a regular file.
 */
package com.brilanix.mobile.baselibrary.support.utils;

import com.brilanix.mobile.baselibrary.support.ApplicationSupport;

import java.io.File;

/**
 * 文件目录工具
 */
public class FileUtils {

    /**
     * 应用文件目录下的子目录（不存在时创建），返回的路径以分隔符结尾
     */
    public static String getPath(String dirName) {
        // This relies on ApplicationSupport.onCreate having stored the instance.
        ApplicationSupport app = ApplicationSupport.getApplication();
        File root = app.getExternalFilesDir(null);
        if (root == null) {
            // No external storage mounted: fall back to the internal files dir.
            root = app.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name, for example a result ending in
        // "camera/" plus "a.jpg".
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 文件是否存在（目录不算）
     */
    public static boolean fileIsExists(String path) {
        // False both for a missing path and for a directory.
        return new File(path).isFile();
    }
}
