/*
 * Checks MapWebActivity from MainActivity's start against a local AppServer: the point table and
 * mask the page's init receives, the thumbnails drawn for selected annotations, opening the photo
 * browser, the share snapshot, and the web page reached from a photo's location. setUp starts the
 * server, points the app's base URL at it, seeds the camera folder with a 2019 photo taken in
 * Santiago and a located video next to the samples, marks the user signed in, and waits for the
 * uploads. openTypeMap and openTagMap reach the map by tapping through the home list. init plays
 * the web engine's progress callbacks and parses what the activity evaluates, and rows splits its
 * point string. tearDown clears the property and stops the server so each test starts fresh.
 */
package com.elneno.online.elneno.mvp.ui.activity.map;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSP;
import com.elneno.online.elneno.app.GlobalConfiguration;
import com.elneno.online.elneno.mvp.ui.activity.base.BaseWebActivity;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoListActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoShareActivity;
import com.elneno.online.host.AppRun;
import com.elneno.online.host.PhoneMedia;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map page (MapWebActivity and its photo browser) and the web page, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapWebActivityTest {
    /**
     * One day in milliseconds, so the video's datetaken lands five days after 1700000000000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private AppServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; port() reads it back for the base URL.
        server = AppServer.start(0);
        // Set before AppRun.start so the app's requests go to this server from its first call.
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        PhoneMedia.installWithSamples(camera);
        // beside the samples (Shanghai and Beijing in 2023): a photo of 2019 taken in Santiago (south and west) and a located video of 2023
        PhoneMedia.addPhoto(camera, "IMG_2019.jpg", 40, 40, Color.YELLOW, 1560000000000L, -33.4489, -70.6693);
        // An empty file is enough, because the video's frame comes from the frame registered for
        // its path at time 0 and not from decoding.
        File video = new File(camera, "VID_0002.mp4");
        new FileOutputStream(video).close();
        Bitmap frame = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, frame);
        // The video's media store row carries its own date and coordinates, so the video counts as
        // a located item on the map.
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, video.getPath());
        v.put("datetaken", 1700000000000L + 5 * DAY);
        v.put("latitude", 30.5728);
        v.put("longitude", 104.0668);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        // signed in on an earlier run, so the start uploads the foot points the server's mask is made of
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", 0).edit().putBoolean(ConstantSP.IS_LOGIN, true).commit();
        main = AppRun.start(MainActivity.class);
        // Polls for up to 20 s until the server holds four foot points for 0: the two located
        // samples, the Santiago photo and the video. The mask assertion needs all four.
        for (long end = System.currentTimeMillis() + 20000; server.footPoints(0).size() < 4 && System.currentTimeMillis() < end; ) {
            AppRun.idle(50);
        }
    }

    @After
    public void tearDown() {
        // Cleared so no later test inherits this server's address.
        System.clearProperty(GlobalConfiguration.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void initSendsTheLocatedPhotosOfTheTypeOrTagAndTheMask() throws Exception {
        MapWebActivity byType = openTypeMap();
        JsonObject init = init(byType);
        // the server makes the mask from the uploaded foot points: Santiago is cell 66j9
        assertEquals("{\"precision\":4,\"cells\":[\"66j9\",\"wm6j\",\"wtw3\",\"wx4g\"]}", init.get("mask").toString());
        // Four located items. The assertions expect the video at row 0 and the 2019 photo at row
        // 3.
        List<String[]> rows = rows(init);
        assertEquals(4, rows.size());
        assertEquals(30.5728, Double.parseDouble(rows.get(0)[1]), 1e-4);
        assertEquals(-33.4489, Double.parseDouble(rows.get(3)[1]), 1e-4);
        assertEquals(-70.6693, Double.parseDouble(rows.get(3)[2]), 1e-4);
        // The tags column holds the year and the coordinates to one decimal: -33.4489 becomes
        // -33.4 and -70.6693 becomes -70.7.
        assertTrue(rows.get(3)[3], rows.get(3)[3].contains("2019年") && rows.get(3)[3].contains("-33.4 -70.7"));
        // progress reaches 100 again: the page is not initialised twice
        android.webkit.WebView page = page(byType);
        // Evaluating "" resets the last evaluated script, so any second init call would replace it
        // and fail the assertion below.
        page.evaluateJavascript("", null);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        AppRun.idle(300);
        assertEquals("", shadowOf(page).getLastEvaluatedJavascript());
        byType.finish();

        // The tag map of 2023 holds three rows, each tagged with that year.
        JsonObject byTag = init(openTagMap());
        List<String[]> tagRows = rows(byTag);
        assertEquals(3, tagRows.size());
        for (String[] row : tagRows) {
            assertTrue(row[3].contains("2023年"));
        }
    }

    @Test
    public void selectingAnAnnotationDrawsItsThumbnail() throws Exception {
        MapWebActivity map = openTypeMap();
        List<String[]> rows = rows(init(map));
        // row 2 is the red photo, row 0 the video (its frame is the decoder's, registered in setUp)
        for (String message : new String[]{"{\"img_id\":" + rows.get(2)[0] + "}", "{\"img_id\":\"" + rows.get(0)[0] + "\"}"}) {
            android.webkit.WebView page = page(map);
            page.evaluateJavascript("", null);
            ((MapWebActivity) shadowOf(page).getJavascriptInterface("android")).actionOfJSSelectedAnnoView(message);
            AppRun.idle(100);
            String js = shadowOf(page).getLastEvaluatedJavascript();
            assertTrue(js, js.startsWith("javascript: draw('{\"type\":\"png\",\"code\":\"") && js.endsWith("\"}')"));
            // The base64 starts 8 characters after "code":" (the length of that marker) and ends 4
            // before the end, dropping "}').
            byte[] png = Base64.decode(js.substring(js.indexOf("\"code\":\"") + 8, js.length() - 4), Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            // The drawn thumbnail is 500 by 500 whatever the source size: the 40 by 40 photo and
            // the 32 by 32 frame alike.
            assertEquals(500, bitmap.getWidth());
            assertEquals(500, bitmap.getHeight());
        }
    }

    @Test
    public void selectingAPictureOpensTheBrowserAtIt() throws Exception {
        MapWebActivity map = openTypeMap();
        List<String[]> rows = rows(init(map));
        ((MapWebActivity) shadowOf(page(map)).getJavascriptInterface("android")).actionOfJSSelectedAnnoPicture("{\"img_id\":" + rows.get(2)[0] + "}");
        MapPhotoBrowseActivity browse = AppRun.follow(MapPhotoBrowseActivity.class);
        // "3/4" is the third of four points, matching row index 2 of the point table.
        assertEquals("3/4", ((TextView) browse.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void shareShowsTheSnapshotAndCloseCloses() throws Exception {
        MapWebActivity map = openTypeMap();
        // Share puts a snapshot of the web view into R.id.img, so the bitmap must have the web
        // view's size.
        map.findViewById(R.id.btn_share).performClick();
        AppRun.idle(50);
        ImageView img = map.findViewById(R.id.img);
        Bitmap shot = ((BitmapDrawable) img.getDrawable()).getBitmap();
        View page = map.findViewById(R.id.webView);
        assertEquals(page.getWidth(), shot.getWidth());
        assertEquals(page.getHeight(), shot.getHeight());
        map.findViewById(R.id.btn_close).performClick();
        assertTrue(map.isFinishing());
    }

    @Test
    public void theWebPageShowsTitleAndUrlWithoutItsBar() throws Exception {
        // The path runs from the home row "2019年" through the photo list, the share screen and its
        // location image to BaseWebActivity.
        click(homeRow("2019年"));
        PhotoListActivity list = AppRun.follow(PhotoListActivity.class);
        RecyclerView photos = list.findViewById(R.id.rl2);
        View img = null;
        // Stops at the first child that holds R.id.img, since other children of the list have
        // none.
        for (int i = 0; i < photos.getChildCount() && img == null; i++) {
            img = photos.getChildAt(i).findViewById(R.id.img);
        }
        img.performClick();
        PhotoShareActivity share = AppRun.follow(PhotoShareActivity.class);
        RecyclerView pages = share.findViewById(R.id.recyclerView);
        pages.getChildAt(0).findViewById(R.id.locationImg).performClick();
        BaseWebActivity web = AppRun.follow(BaseWebActivity.class);
        assertEquals("导航", ((TextView) web.findViewById(R.id.text)).getText().toString());
        // the one photo of 2019, taken in Santiago
        assertEquals("https://app.example/dakaphoto/location.html?lat=-33.448902&lng=-70.6693", shadowOf(page(web)).getLastLoadedUrl());
        // The web page's bar R.id.ll is hidden.
        assertEquals(View.GONE, web.findViewById(R.id.ll).getVisibility());
    }

    private MapWebActivity openTypeMap() throws Exception {
        // text4 is a view inside the "时间" home row, not the row itself.
        click(homeRow("时间").findViewById(R.id.text4));
        return AppRun.follow(MapWebActivity.class);
    }

    private MapWebActivity openTagMap() throws Exception {
        click(homeRow("2023年"));
        PhotoListActivity list = AppRun.follow(PhotoListActivity.class);
        TextView map = list.findViewById(R.id.textmap);
        assertEquals("地图", map.getText().toString());
        click(map);
        return AppRun.follow(MapWebActivity.class);
    }

    /**
     * Only laid-out children of the home list are searched, so the row must be on screen; no match
     * throws an AssertionError naming the text.
     */
    private View homeRow(String text1) {
        RecyclerView rv = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.text1);
            if (t != null && text1.equals(t.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no home row " + text1);
    }

    /**
     * performClick returns true only when a click listener ran, so a tap on a dead view fails
     * here.
     */
    private static void click(View v) throws InterruptedException {
        assertTrue(v.performClick());
        AppRun.idle(50);
    }

    private static android.webkit.WebView page(android.app.Activity a) {
        // The WebView is the first child of the R.id.webView container, not the container itself.
        return (android.webkit.WebView) ((ViewGroup) a.findViewById(R.id.webView)).getChildAt(0);
    }

    /** Does the engine's part (progress 60, then 100) and returns the argument the page's init gets. */
    private static JsonObject init(MapWebActivity map) throws InterruptedException {
        android.webkit.WebView page = page(map);
        ShadowWebView web = shadowOf(page);
        // At 60 the activity must not evaluate anything yet, because init only runs at 100.
        web.getWebChromeClient().onProgressChanged(page, 60);
        AppRun.idle(100);
        assertNull(web.getLastEvaluatedJavascript());
        web.getWebChromeClient().onProgressChanged(page, 100);
        // Polls up to 20 s for the init script after progress 100.
        for (long end = System.currentTimeMillis() + 20000; web.getLastEvaluatedJavascript() == null && System.currentTimeMillis() < end; ) {
            AppRun.idle(50);
        }
        String js = web.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:init('") && js.endsWith("')"));
        // 17 is the length of "javascript:init('" and 2 drops the closing "')". The escaped quotes
        // and backslashes are restored before the JSON parse.
        return new JsonParser().parse(js.substring(17, js.length() - 2).replace("\\'", "'").replace("\\\\", "\\")).getAsJsonObject();
    }

    /** The point table: img_id, latitude, longitude, tags per row, header dropped. */
    private static List<String[]> rows(JsonObject init) {
        List<String[]> rows = new ArrayList<>();
        // Rows are separated by "<>" and fields by "<,<". Each row begins with "<", which
        // substring(1) drops: "<12<,<30.5<,<104.0<,<tags" gives [12, 30.5, 104.0, tags].
        String[] lines = init.get("point").getAsString().split("<>");
        assertEquals("<img_id<,<latitude<,<longitude<,<tags", lines[0]);
        for (int i = 1; i < lines.length; i++) {
            rows.add(lines[i].substring(1).split("<,<"));
        }
        return rows;
    }
}
