// The host's part of the phone for tests and the start example: registers the media store stand-in and makes photos.
package com.elneno.online.host;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

public final class PhoneMedia {
    private PhoneMedia() {
    }

    /** Registers the media store for authority "media" over folder and grants the storage permissions. */
    public static MediaStoreProvider install(File folder) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.packageName = app.getPackageName();
        info.name = MediaStoreProvider.class.getName();
        return ContentProviderController.of(new MediaStoreProvider(folder)).create(info).get();
    }

    /**
     * Writes a width x height JPEG of one colour taken at takenMillis, with the GPS place in its EXIF
     * unless latitude is null, and adds it to the media store.
     */
    public static File addPhoto(File folder, String name, int width, int height, int color, long takenMillis,
                                Double latitude, Double longitude) throws IOException {
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, format.format(takenMillis));
        if (latitude != null) {
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(latitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude < 0 ? "S" : "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(longitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude < 0 ? "W" : "E");
        }
        exif.saveAttributes();
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, null);
        return file;
    }

    /** Writes a placeholder video file (not playable) and adds it with the given time and size. */
    public static File addVideo(File folder, String name, int width, int height, long takenMillis) throws IOException {
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        ContentValues values = new ContentValues();
        values.put("datetaken", takenMillis);
        values.put("width", width);
        values.put("height", height);
        values.put("duration", 1000);
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, values);
        return file;
    }

    /** Registers the store over folder with three photos (two with GPS) and one video. */
    public static MediaStoreProvider installWithSamples(File folder) throws IOException {
        MediaStoreProvider provider = install(folder);
        long day = 24L * 3600 * 1000;
        long t = 1700000000000L;
        addPhoto(folder, "IMG_0001.jpg", 64, 48, Color.RED, t, 31.2417, 121.4737);
        addPhoto(folder, "IMG_0002.jpg", 48, 64, Color.GREEN, t + day, 39.9042, 116.4074);
        addPhoto(folder, "IMG_0003.jpg", 64, 64, Color.BLUE, t + 2 * day, null, null);
        addVideo(folder, "VID_0001.mp4", 64, 48, t + 3 * day);
        return provider;
    }

    private static void add(android.net.Uri collection, File file, ContentValues values) {
        ContentValues v = values == null ? new ContentValues() : values;
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, v);
    }

    /** Degrees as EXIF rationals "d/1,m/1,s/100". */
    private static String dms(double value) {
        double a = Math.abs(value);
        int d = (int) a;
        int m = (int) ((a - d) * 60);
        long s = Math.round(((a - d) * 60 - m) * 60 * 100);
        return d + "/1," + m + "/1," + s + "/100";
    }
}
