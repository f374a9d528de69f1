/*
 * Sorts a path into image or video by matching its lowercased extension against two fixed lists; a
 * path with neither kind of extension counts as neither.
 */
package com.elneno.online.util.SystemUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells photos and videos apart by the file's extension.
 */
public class MediaFileUtil {
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "m4v", "3gp", "3gpp", "mkv", "webm", "mov", "avi", "ts");

    public static boolean isImageFileType(String path) {
        return IMAGE_TYPES.contains(extension(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO_TYPES.contains(extension(path));
    }

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // A dot before the last '/' belongs to a folder name, so "a.b/c" has no extension, while
        // "x.JPG" gives "jpg".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
