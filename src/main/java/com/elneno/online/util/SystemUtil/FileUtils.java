/*
 * Small path-based file helpers; copyAssetToSDCard streams an asset into a file and removes the
 * partly written file when the copy fails.
 */
package com.elneno.online.util.SystemUtil;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtils {

    /**
     * False for null and for directories.
     */
    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /** Copies an asset to dest, creating dest's folder; false when the copy fails. */
    public static boolean copyAssetToSDCard(AssetManager assets, String asset, String dest) {
        File file = new File(dest);
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        // Both streams close before the catch runs, so the catch can delete a partly written file
        // and leave no truncated copy behind.
        try (InputStream in = assets.open(asset); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            Timber.e(e);
            file.delete();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
