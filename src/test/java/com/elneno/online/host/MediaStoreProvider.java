// Stand-in for the phone's media store (the host's part): MediaStore images and videos served from the files of one folder.
package com.elneno.online.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * A ContentProvider backed by an in-memory SQLite database, with one table per media kind; each
 * row points at a file in folder through _data, and the resolver's stream suppliers open those
 * files.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Indexed by kind, 0 for images and 1 for video, in both TABLES and COLLECTIONS; match(uri) %
     * 2 picks the kind.
     */
    private static final String[] TABLES = {"images", "video"};
    private static final Uri[] COLLECTIONS = {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI};
    /**
     * The columns a caller may write through insert or update; known() drops any other key.
     */
    private static final List<String> COLUMNS = Arrays.asList("_data", "_display_name", "title", "description",
            "mime_type", "_size", "date_added", "date_modified", "datetaken", "latitude", "longitude", "width",
            "height", "duration", "orientation", "is_pending");
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Codes 0 and 1 are whole collections, 2 and 3 single items; "*" accepts any volume name,
        // so external/images/media/7 gives code 2, kind 0.
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media", 0);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media", 1);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media/#", 2);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media/#", 3);
    }

    private final File folder;
    /**
     * Created in onCreate; every other method expects it to exist.
     */
    private SQLiteDatabase db;

    public MediaStoreProvider(File folder) {
        this.folder = folder;
    }

    /** Indexes the images and videos already in the folder. */
    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so the index lasts only as long as this
        // provider.
        db = SQLiteDatabase.create(null);
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " title TEXT, description TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, datetaken INTEGER, latitude REAL, longitude REAL, width INTEGER,"
                    + " height INTEGER, duration INTEGER, orientation INTEGER, is_pending INTEGER DEFAULT 0)");
        }
        folder.mkdirs();
        File[] files = folder.listFiles();
        if (files != null) {
            // Sorted so rows get ids in file-name order, e.g. IMG_0001.jpg before IMG_0002.jpg.
            Arrays.sort(files);
            for (File f : files) {
                int kind = kindOf(f.getName());
                if (kind >= 0) {
                    ContentValues values = new ContentValues();
                    values.put("_data", f.getPath());
                    // Indexed files get stream suppliers too, just as inserted items do.
                    serveStreams(kind, db.insert(TABLES[kind], null, withFileValues(values, kind)));
                }
            }
        }
        return true;
    }

    private static int kindOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        // Matching uses only the lower-cased extension; any other file gives -1 and is not
        // indexed.
        if (n.matches(".*\\.(jpe?g|png|gif|webp)")) {
            return 0;
        }
        return n.matches(".*\\.(mp4|3gp|mkv|webm)") ? 1 : -1;
    }

    private static int match(Uri uri) {
        // Unknown URIs throw, since every caller uses the code as an array index.
        int m = MATCHER.match(uri);
        if (m < 0) {
            throw new IllegalArgumentException("Unknown media uri " + uri);
        }
        return m;
    }

    private static String where(Uri uri, String selection) {
        // Collections pass the selection through; items add their id, so images/media/5 with
        // "title = ?" becomes "_id = 5 AND (title = ?)".
        if (match(uri) < 2) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null ? byId : byId + " AND (" + selection + ")";
    }

    /** Fills what the file tells (size, pixel size, EXIF place and time) into the columns left empty. */
    private static ContentValues withFileValues(ContentValues given, int kind) {
        String path = given.getAsString("_data");
        File f = path == null ? null : new File(path);
        ContentValues v = new ContentValues();
        // Defaults for a row with no file: date_added in seconds and datetaken in milliseconds,
        // both taken from now.
        long now = System.currentTimeMillis();
        v.put("date_added", now / 1000);
        v.put("datetaken", now);
        if (f != null) {
            v.put("_display_name", f.getName());
            // With no dot, lastIndexOf gives -1, so the whole name becomes the extension.
            String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            // Only jpg is renamed, to image/jpeg; other extensions are used as they are, e.g.
            // image/png.
            v.put("mime_type", (kind == 0 ? "image/" : "video/") + (ext.equals("jpg") ? "jpeg" : ext));
        }
        if (f != null && f.isFile()) {
            v.put("_size", f.length());
            v.put("date_modified", f.lastModified() / 1000);
            // The file's modified time replaces now as datetaken; EXIF may replace it again below.
            v.put("datetaken", f.lastModified());
            if (kind == 0) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                // Decodes only the header to get the pixel size, not the pixels.
                o.inJustDecodeBounds = true;
                try (FileInputStream in = new FileInputStream(f)) {
                    BitmapFactory.decodeStream(in, null, o);
                } catch (IOException ignored) {
                    // unreadable: no pixel size
                }
                if (o.outWidth > 0) {
                    v.put("width", o.outWidth);
                    v.put("height", o.outHeight);
                }
                try {
                    ExifInterface exif = new ExifInterface(path);
                    float[] latLong = new float[2];
                    if (exif.getLatLong(latLong)) {
                        v.put("latitude", (double) latLong[0]);
                        v.put("longitude", (double) latLong[1]);
                    }
                    // getDateTimeOriginal gives -1 when the tag is absent, hence the > 0 test.
                    if (exif.getDateTimeOriginal() > 0) {
                        v.put("datetaken", exif.getDateTimeOriginal());
                    }
                } catch (IOException ignored) {
                    // no EXIF: the file's own time stays
                }
            }
        }
        // The caller's values go in last and win over the file's, e.g. addVideo's datetaken, width
        // and height.
        v.putAll(known(given));
        return v;
    }

    /** The given values of the columns this store keeps; others (e.g. date_expires) are dropped. */
    private static ContentValues known(ContentValues given) {
        ContentValues v = new ContentValues();
        for (String key : given.keySet()) {
            if (COLUMNS.contains(key)) {
                // Values are copied as strings; SQLite's column affinity turns numeric text back
                // into numbers in INTEGER and REAL columns.
                v.put(key, given.getAsString(key));
            }
        }
        return v;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = db.query(TABLES[match(uri) % 2], projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        // Item cursors are tied to their collection URI, the same URI that changed() notifies.
        c.setNotificationUri(getContext().getContentResolver(), COLLECTIONS[match(uri) % 2]);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return match(uri) % 2 == 0 ? "image/*" : "video/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int kind = match(uri) % 2;
        // A null values map is allowed and gives a row filled from defaults and the file alone.
        long id = db.insert(TABLES[kind], null, withFileValues(values == null ? new ContentValues() : values, kind));
        serveStreams(kind, id);
        changed(kind);
        // The returned item URI is the one serveStreams just registered, so the caller can open
        // its stream at once.
        return ContentUris.withAppendedId(COLLECTIONS[kind], id);
    }

    /** Removes the matching rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int kind = match(uri) % 2;
        String where = where(uri, selection);
        // Paths are read before the rows are deleted, as they are gone afterwards; rows without
        // _data delete no file.
        try (Cursor c = db.query(TABLES[kind], new String[]{"_data"}, where, selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                if (c.getString(0) != null) {
                    new File(c.getString(0)).delete();
                }
            }
        }
        int count = db.delete(TABLES[kind], where, selectionArgs);
        // Observers are notified only when a row was actually removed.
        if (count > 0) {
            changed(kind);
        }
        return count;
    }

    /** Updates rows; a row whose file is now written gets the file's size and pixel size. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int kind = match(uri) % 2;
        String where = where(uri, selection);
        ContentValues changes = known(values);
        // Keys outside COLUMNS are ignored; if none remain, no row changes and the count is 0.
        int count = changes.size() > 0 ? db.update(TABLES[kind], changes, where, selectionArgs) : 0;
        List<String[]> rows = new ArrayList<>();
        // Ids and paths are gathered and the cursor closed before the per-row updates below.
        try (Cursor c = db.query(TABLES[kind], new String[]{"_id", "_data"}, where, selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1)});
            }
        }
        // Every matching row, even when count is 0, gets _size, width and height refreshed from
        // its file, e.g. after the caller wrote through the output stream; other file values such
        // as dates are not applied.
        for (String[] row : rows) {
            ContentValues v = new ContentValues();
            v.put("_data", row[1]);
            ContentValues fileValues = withFileValues(v, kind);
            ContentValues sizes = new ContentValues();
            for (String key : new String[]{"_size", "width", "height"}) {
                if (fileValues.containsKey(key)) {
                    // getAsLong reads the sizes whether the file values hold an Integer or a Long.
                    sizes.put(key, fileValues.getAsLong(key));
                }
            }
            if (sizes.size() > 0) {
                db.update(TABLES[kind], sizes, "_id = ?", new String[]{row[0]});
            }
        }
        // A size refresh alone does not notify; only a change to the given columns does.
        if (count > 0) {
            changed(kind);
        }
        return count;
    }

    /**
     * Lets the resolver open the item's stream (Robolectric's resolver, so no file descriptor is
     * closed across the module boundary); an item inserted without _data gets a file in the folder.
     */
    private void serveStreams(int kind, long id) {
        Uri item = ContentUris.withAppendedId(COLLECTIONS[kind], id);
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        // Each open looks up the file again through fileOf, so a row inserted without _data gets
        // its path only when first opened.
        resolver.registerInputStreamSupplier(item, () -> {
            try {
                return new FileInputStream(fileOf(kind, id));
            } catch (FileNotFoundException e) {
                // Rethrown unchecked, as the supplier lambda cannot throw a checked exception.
                throw new IllegalStateException(e);
            }
        });
        resolver.registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(fileOf(kind, id));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private File fileOf(int kind, long id) {
        String[] args = {String.valueOf(id)};
        try (Cursor c = db.query(TABLES[kind], new String[]{"_data", "_display_name"}, "_id = ?", args, null, null, null)) {
            // An unknown id throws rather than returning a file.
            if (!c.moveToFirst()) {
                throw new IllegalStateException("No media item " + id);
            }
            if (c.getString(0) != null) {
                return new File(c.getString(0));
            }
            // Without a display name, the file is named IMG_<id> or VID_<id>; a name with no
            // extension gets .jpg or .mp4.
            String name = c.getString(1) != null ? c.getString(1) : (kind == 0 ? "IMG_" : "VID_") + id;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : (kind == 0 ? ".jpg" : ".mp4");
            String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            File file = new File(folder, base + ext);
            // Taken names are numbered: if IMG_7.jpg exists, IMG_7 (1).jpg is tried, then IMG_7
            // (2).jpg.
            for (int n = 1; file.exists(); n++) {
                file = new File(folder, base + " (" + n + ")" + ext);
            }
            ContentValues v = new ContentValues();
            v.put("_data", file.getPath());
            // The chosen path is stored in _data, so later opens of this item return the same
            // file.
            db.update(TABLES[kind], v, "_id = ?", args);
            return file;
        }
    }

    private void changed(int kind) {
        // Notifies only the collection URI; query sets that same URI on its cursors.
        getContext().getContentResolver().notifyChange(COLLECTIONS[kind], null);
    }
}
