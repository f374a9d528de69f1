package com.elneno.online.util.SystemUtil;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Bitmaps of local photos and videos: sizes, thumbnails, video frames, saving and Base64.
 */
public class BitmapUtil {

    /**
     * Writes the bitmap as a JPEG into the public Pictures folder and adds it to the media store,
     * so the gallery shows it. True when both steps worked.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "elneno");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!saveJpeg(bitmap, file)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
        values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
        values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) != null;
    }

    /**
     * {width, height} of the image file, read from its header without decoding the pixels;
     * {0, 0} when it is no image.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * Saves the first frame of the video as a JPEG in the cache folder and returns its path, or
     * null when no frame can be read.
     */
    public static String getVideoThumbnailPath(Context context, String videoPath) {
        Bitmap frame = getVideoFrame(videoPath);
        if (frame == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), new File(videoPath).getName() + ".jpg");
        return saveJpeg(frame, file) ? file.getAbsolutePath() : null;
    }

    /**
     * A small copy of the image (about 200 px on its shorter side, aspect kept), loaded first
     * while the full image follows.
     */
    public static Bitmap getThumbnail(String path) {
        return decodeSampled(path, 200, 200);
    }

    /**
     * The image scaled and centre-cropped to width x height, or null when it is no image.
     */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        Bitmap bitmap = decodeSampled(path, width, height);
        return bitmap == null ? null
                : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * The video's first frame scaled and centre-cropped to width x height, or null. kind is the
     * MediaStore thumbnail kind of the request; the given size decides the result.
     */
    public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
        Bitmap frame = getVideoFrame(path);
        return frame == null ? null
                : ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * The bitmap as PNG bytes in Base64 (with line breaks).
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Decodes the image at the largest power-of-two reduction that stays at least
     * reqWidth x reqHeight.
     */
    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decodeFile(path, options);
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            Timber.e(e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                Timber.e(e);
            }
        }
    }

    private static boolean saveJpeg(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
    }
}
