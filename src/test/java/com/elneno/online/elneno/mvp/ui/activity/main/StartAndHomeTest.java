/*
 * Tests run the whole app under Robolectric from its launcher, with a media store over a camera
 * folder filled with sample photos and video. Each test installs the media, starts the app through
 * AppRun, changes the store, and then checks two things: the app's database, read with raw SQL
 * through rows, and the home list as laid out, read through shown. AppRun.start gives each test a
 * fresh process, and closeApp removes the old media observer before a restart. Polling helpers run
 * the main looper until background work posts its results.
 */
package com.elneno.online.elneno.mvp.ui.activity.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSP;
import com.elneno.online.elneno.app.service.DemoService;
import com.elneno.online.elneno.mvp.model.entity.HomeFragmentAdapterBean;
import com.elneno.online.elneno.mvp.ui.activity.base.TranslucentActivity;
import com.elneno.online.elneno.mvp.ui.activity.load.LoadActivity;
import com.elneno.online.elneno.mvp.ui.activity.load.PermissionsActivity;
import com.elneno.online.elneno.mvp.ui.adapter.HomeFragmentAdapter;
import com.elneno.online.elneno.mvp.ui.fragment.home.HomeFragment;
import com.elneno.online.greendao.greendaoUtils.DaoManager;
import com.elneno.online.host.AppRun;
import com.elneno.online.host.PhoneMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (splash, storage permission, album sync), the album observer and the home list, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class StartAndHomeTest {
    /**
     * Keeps the first four geohash characters and the last twelve characters of the local
     * identifier, so rows compare by file name whatever the folder prefix is: both "VID_0001.mp4"
     * and "IMG_0001.jpg" are twelve characters long.
     */
    private static final String PHOTOS = "SELECT media_type, has_geo, substr(geohash, 1, 4), substr(local_identifier, -12)"
            + " FROM user_img ORDER BY id";
    /**
     * Only tags still holding photos are listed, in tag_id order, so a tag whose last photo is
     * deleted drops out of the result.
     */
    private static final String TAGS = "SELECT tag, pic_count FROM img_tag WHERE pic_count > 0 ORDER BY tag_id";
    /**
     * PhoneMedia writes every test file here, and the store indexes this folder.
     */
    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins the columns of a row with '|' and the rows with single spaces, with no space after the
     * last row; an empty result gives "". A NULL column comes back from getString as null, which
     * StringBuilder appends as "null", as in "2|0|null|VID_0001.mp4".
     */
    private static String rows(String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = DaoManager.getInstance().getDaoSession().getDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    out.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                out.append(c.isLast() ? "" : " ");
            }
        }
        return out.toString();
    }

    /**
     * Matches the photo by the end of its local identifier and lists its tag names in tag_id
     * order; the result is "" when the photo has no row or no tags. The file name is pasted
     * straight into the SQL, so it must not contain a quote.
     */
    private static String tagsOf(String file) {
        return rows("SELECT t.tag FROM img_tag_link l JOIN img_tag t ON t.tag_id = l.tag_id JOIN user_img u ON u.id = l.img_id"
                + " WHERE u.local_identifier LIKE '%" + file + "' ORDER BY t.tag_id");
    }

    /** Runs the main looper until actual gives the expected text (at most 10 s). */
    private static void await(Supplier<String> actual, String expected) throws InterruptedException {
        // Stops as soon as the text matches or ten seconds pass; the assertion after the loop then
        // reports the last value read if it still differs.
        for (long end = System.currentTimeMillis() + 10000; !expected.equals(actual.get()) && System.currentTimeMillis() < end; ) {
            AppRun.idle(50);
        }
        assertEquals(expected, actual.get());
    }

    /** The process ends: its observer of the media store goes with it. */
    private void closeApp() {
        ContentResolver resolver = app.getContentResolver();
        // Iterates a copy because unregistering changes the shadow's observer list; the next
        // AppRun.start then begins with only the observer it registers itself.
        for (ContentObserver o : new ArrayList<>(shadowOf(resolver).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))) {
            resolver.unregisterContentObserver(o);
        }
    }

    /** The home list as the window lays it out, once the covers have loaded. */
    private static RecyclerView list(MainActivity main) throws InterruptedException {
        // Lets the background cover loading post its results before the list is read.
        AppRun.idle(300);
        return main.findFragment(HomeFragment.class).getView().findViewById(R.id.recyclerView);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A group's type, "更多" and "地图" texts, or a card's tag, count, cover, height (in the 375-wide design); then its span. */
    private static String shown(RecyclerView rv) {
        HomeFragmentAdapter adapter = (HomeFragmentAdapter) rv.getAdapter();
        GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            int pos = rv.getChildAdapterPosition(row);
            // Adapter position 0 and any position past the data are not items, so they are
            // skipped; item i sits at position i + 1. Only attached children are read, which is
            // why the class asks for a 1400dp-tall window where every row is laid out.
            if (pos < 1 || pos > adapter.getData().size()) {
                continue;
            }
            HomeFragmentAdapterBean item = adapter.getItem(pos - 1);
            // Type 0 is a group header.
            if (item.getItemType() == 0) {
                out.append(text(row, R.id.text1)).append('|').append(text(row, R.id.text3)).append('|').append(text(row, R.id.text4));
            } else {
                out.append(text(row, R.id.text1)).append('|').append(text(row, R.id.text2))
                        .append(((ImageView) row.findViewById(R.id.img)).getDrawable() == null ? "|-|" : "|img|")
                        .append((int) Math.ceil(row.getHeight() * 375f / rv.getWidth()));
            }
            out.append('|').append(grid.getSpanSizeLookup().getSpanSize(pos)).append('\n');
        }
        return out.toString();
    }

    /** The shown row whose first text is text1: a group's or a card's. */
    private static View row(RecyclerView rv, String text1, boolean group) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView t = row.findViewById(R.id.text1);
            // A group header has a text3 view and a card does not, which separates a group and a
            // card that share the same first text.
            if (t != null && t.getText().toString().equals(text1) && (row.findViewById(R.id.text3) != null) == group) {
                return row;
            }
        }
        throw new AssertionError("no row " + text1);
    }

    @Test
    public void startFillsTheDatabaseFromTheMediaStoreAndSyncsItOnTheNextStart() throws Exception {
        PhoneMedia.installWithSamples(camera);
        List<Activity> created = new ArrayList<>();
        app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onActivityCreated")) {
                        created.add((Activity) args[0]);
                    }
                    return null;
                }));
        // The first start syncs the whole store into the database before MainActivity shows.
        MainActivity main = AppRun.start(MainActivity.class);
        // The video gets id 1 even though it was added last, so the app stores videos before
        // photos. Only the two photos with GPS get a geohash.
        assertEquals("2|0|null|VID_0001.mp4 1|1|wtw3|IMG_0001.jpg 1|1|wx4g|IMG_0002.jpg 1|0|null|IMG_0003.jpg", rows(PHOTOS));
        assertEquals("全部|4 2023年|4 31.2 121.5|1 39.9 116.4|1 照片|3 视频|1", rows(TAGS));
        SimpleDateFormat clock = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   // taken at 22:13 UTC: the hour reads whole
        long t = 1700000000000L, day = 24L * 3600 * 1000;
        // The sample times are t, t + 1 day, t + 2 days and t + 3 days in insertion order, and the
        // video's time comes first to match its id.
        assertEquals(clock.format(t + 3 * day) + " " + clock.format(t) + " " + clock.format(t + day) + " " + clock.format(t + 2 * day),
                rows("SELECT picture_time FROM user_img ORDER BY id"));
        assertTrue(main.findFragment(HomeFragment.class).isResumed());
        // The launcher is the first activity created, and it finishes once it hands over.
        assertTrue(created.get(0) instanceof LoadActivity && created.get(0).isFinishing());

        closeApp();
        // The deletion and the addition happen while no observer is registered, so only the next
        // start's sync can pick them up.
        app.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_display_name = ?", new String[]{"IMG_0003.jpg"});
        PhoneMedia.addPhoto(camera, "IMG_2019.jpg", 40, 40, Color.YELLOW, 1560000000000L, 22.5431, 114.0579);
        AppRun.start(MainActivity.class);
        assertEquals("2|0|null|VID_0001.mp4 1|1|wtw3|IMG_0001.jpg 1|1|wx4g|IMG_0002.jpg 1|1|ws10|IMG_2019.jpg", rows(PHOTOS));
        assertEquals("全部 照片 2019年 22.5 114.1", tagsOf("IMG_2019.jpg"));
        // 2023年 falls from 4 to 3 with IMG_0003 gone, while 全部 and 照片 stay at 4 and 3 because
        // IMG_2019 takes its place.
        assertEquals("全部|4 2023年|3 31.2 121.5|1 39.9 116.4|1 照片|3 视频|1 2019年|1 22.5 114.1|1", rows(TAGS));

        // a start after a deletion alone: the deleted photo leaves its tags too
        closeApp();
        app.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_display_name = ?", new String[]{"IMG_0001.jpg"});
        AppRun.start(MainActivity.class);
        // Deleting IMG_0001 leaves 31.2 121.5 with pic_count 0, so TAGS no longer lists it.
        assertEquals("全部|3 2023年|2 39.9 116.4|1 照片|2 视频|1 2019年|1 22.5 114.1|1", rows(TAGS));
    }

    @Test
    public void storageDeniedOnceKeepsTheSplashDeniedForGoodOpensThePermissionsScreen() throws Exception {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Runs twice, each time on a fresh start: first with the rationale allowed (a plain
        // denial), then without it (denied for good).
        for (boolean askAgain : new boolean[]{true, false}) {
            for (String p : storage) {
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, askAgain);
            }
            LoadActivity load = AppRun.start(LoadActivity.class);
            ShadowActivity.PermissionsRequest asked = shadowOf(load).getLastRequestedPermission();
            assertEquals(Arrays.asList(storage), Arrays.asList(asked.requestedPermissions));
            load.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
            if (askAgain) {
                AppRun.idle(300);
                // After a plain denial, any intents the splash starts have no component, so none
                // of them opens another screen of the app.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    assertNull(next.getComponent());
                }
                assertFalse(load.isFinishing());
            } else {
                PermissionsActivity permissions = AppRun.follow(PermissionsActivity.class);
                permissions.findViewById(R.id.btn_settings).performClick();
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
            }
        }
    }

    @Test
    public void theObserverSyncsAddedAndDeletedPhotosAfterItsPauseAndRefreshesHome() throws Exception {
        PhoneMedia.installWithSamples(camera);
        MainActivity main = AppRun.start(MainActivity.class);
        // Times the addition, because the following check only holds if the observer has not
        // synced yet.
        long t = System.currentTimeMillis();
        PhoneMedia.addPhoto(camera, "IMG_2019.jpg", 40, 40, Color.YELLOW, 1560000000000L, 22.5431, 114.0579);
        AppRun.idle(300);
        // The check is skipped when the run took 900 ms or more, so a slow machine does not fail
        // it; the await after it allows up to ten seconds.
        if (System.currentTimeMillis() - t < 900) {
            assertEquals("", tagsOf("IMG_2019.jpg"));
        }
        await(() -> tagsOf("IMG_2019.jpg"), "全部 照片 2019年 22.5 114.1");

        // in the background (as utilcode tells it), a deletion also refreshes the home list on the main thread
        Field background = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("mIsBackground");
        Field instance = background.getDeclaringClass().getDeclaredField("INSTANCE");
        background.setAccessible(true);
        instance.setAccessible(true);
        // Sets utilcode's background flag on its single instance, so the app treats itself as
        // running in the background during the deletion.
        background.set(instance.get(null), true);
        app.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_display_name = ?", new String[]{"IMG_0002.jpg"});
        RecyclerView rv = list(main);
        await(() -> String.valueOf(shown(rv).contains("39.9 116.4")), "false");
        // 全部 stays at 4 and 照片 at 3 because one photo was added and one deleted. Cards of these
        // two groups read 204 high with span 6 and 72 high with span 3.
        assertTrue(shown(rv).contains("全部|4|img|204|6\n") && shown(rv).contains("照片|3|img|72|3\n"));
        assertEquals("", tagsOf("IMG_0002.jpg"));
    }

    @Test
    public void theObserverTagsTheFirstPhotosOfAnEmptyAlbum() throws Exception {
        PhoneMedia.install(camera);
        MainActivity main = AppRun.start(MainActivity.class);
        PhoneMedia.addPhoto(camera, "IMG_2019.jpg", 40, 40, Color.YELLOW, 1560000000000L, 22.5431, 114.0579);
        PhoneMedia.addVideo(camera, "VID_0001.mp4", 64, 48, 1700000000000L);
        // The photo's tags and the video's tags are awaited in one string, so the test waits until
        // both have synced.
        await(() -> tagsOf("IMG_2019.jpg") + " / " + tagsOf("VID_0001.mp4"), "全部 2019年 22.5 114.1 照片 / 全部 2023年 视频");
        // Runs the fragment's resume on the UI thread, so home reloads the tags the observer
        // wrote.
        main.runOnUiThread(main.findFragment(HomeFragment.class)::onResume);
        String home = shown(list(main));
        assertTrue(home, home.contains("全部|2|") && home.contains("2019年|1|") && home.contains("视频|1|"));
    }

    /** The samples and three photos of 2017 taken at three more places: five places, more than 地点 shows. */
    private MainActivity startWithFivePlaces() throws Exception {
        PhoneMedia.installWithSamples(camera);
        // These three places plus the two sample places with GPS give five place tags.
        double[][] places = {{22.5431, 114.0579}, {30.5728, 104.0668}, {23.1291, 113.2644}};
        for (int i = 0; i < places.length; i++) {
            // Adding i gives each photo its own time, all of them in 2017.
            PhoneMedia.addPhoto(camera, "IMG_P" + i + ".jpg", 40, 40, Color.CYAN, 1500000000000L + i, places[i][0], places[i][1]);
        }
        return AppRun.start(MainActivity.class);
    }

    @Test
    public void homeListShowsOneGroupPerTypeWithItsCards() throws Exception {
        MainActivity main = startWithFivePlaces();
        // 全部 counts 7 items (three samples, the video and three new photos). Groups span all 12
        // columns, while cards span 6, 4 or 3 depending on their group. Only the 地点 group has 更多
        // here, and it shows four of its five places: 39.9 116.4 is left out.
        assertEquals("全部|||12\n全部|7|img|204|6\n"
                + "时间||地图|12\n2023年|4|img|105|4\n2017年|3|img|105|4\n"
                + "地点|更多|地图|12\n30.6 104.1|1|img|204|6\n23.1 113.3|1|img|204|6\n22.5 114.1|1|img|204|6\n31.2 121.5|1|img|204|6\n"
                + "类型||地图|12\n照片|6|img|72|3\n视频|1|img|72|3\n", shown(list(main)));
    }

    @Test
    public void tappingAGroupFoldsItAndTheFoldOutlivesARestart() throws Exception {
        PhoneMedia.installWithSamples(camera);
        MainActivity main = AppRun.start(MainActivity.class);
        // Tapping the group header toggles its fold.
        row(list(main), "时间", true).performClick();
        assertFalse(shown(list(main)).contains("2023年"));
        // The fold is saved as a JSON map from a key to "1"; here the key is "1", the same typeid
        // that 时间 carries in the intents of eachPlaceOfTheHomeScreenOpensItsScreen.
        assertEquals("{\"1\":\"1\"}", SPUtils.getInstance().getString(ConstantSP.HOMEFRAGMENT_FOLDING));

        closeApp();
        // AppRun.start clears the cached settings, so the fold seen after the restart comes from
        // the stored value.
        main = AppRun.start(MainActivity.class);
        String home = shown(list(main));
        // The 时间 header is followed directly by 地点, so the group is still folded.
        assertTrue(home, home.contains("时间||地图|12\n地点") && home.contains("全部|4"));
        row(list(main), "时间", true).performClick();
        assertTrue(shown(list(main)).contains("时间||地图|12\n2023年|4"));
        // Unfolding removes the key and leaves an empty map.
        assertEquals("{}", SPUtils.getInstance().getString(ConstantSP.HOMEFRAGMENT_FOLDING));
    }

    private Intent next() throws InterruptedException {
        // Gives the click's posted start time to run, then returns the next started intent, or
        // null if there is none.
        AppRun.idle(50);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String extras(Intent i) {
        String name = i.getComponent().getClassName();
        // Keeps the simple class name with its leading dot and adds the extras sorted by key, for
        // example ".MapWebActivity flag=type id=2". An intent without a component would throw
        // here.
        StringBuilder b = new StringBuilder(name.substring(name.lastIndexOf('.')));
        if (i.getExtras() != null) {
            for (String k : new TreeSet<>(i.getExtras().keySet())) {
                b.append(' ').append(k).append('=').append(i.getExtras().get(k));
            }
        }
        return b.toString();
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void eachPlaceOfTheHomeScreenOpensItsScreen() throws Exception {
        MainActivity main = startWithFivePlaces();
        // The group's text3 (更多) opens the list of the first place shown, 30.6 104.1, which has
        // tagid 5.
        row(list(main), "地点", true).findViewById(R.id.text3).performClick();
        assertEquals(".PhotoListActivity flag=1 tag=30.6 104.1 tagid=5 type=地点 typeid=2", extras(next()));
        row(list(main), "地点", true).findViewById(R.id.text4).performClick();
        assertEquals(".MapWebActivity flag=type id=2", extras(next()));
        // Only the card's rl view is clicked, since the card itself is found by its first text.
        row(list(main), "2023年", false).findViewById(R.id.rl).performClick();
        assertEquals(".PhotoListActivity flag=2 tag=2023年 tagid=4 type=时间 typeid=1", extras(next()));
        main.findViewById(R.id.text2_base_page_header1).performClick();
        assertEquals(".PhotoListActivity flag=3 tag=待整理 tagid=-1 type=待整理 typeid=0", extras(next()));
        main.findViewById(R.id.btn_add).performClick();
        assertEquals(".PhotoListActivity flag=4 tag=全部 tagid=1 type=全部 typeid=11", extras(next()));
        main.findViewById(R.id.rl_base_navigation_bars).performClick();
        assertEquals(".PhotoSearchActivity", extras(next()));
        main.findViewById(R.id.icon_back_base_navigation_bars).performClick();
        assertEquals(".SetActivity", extras(next()));

        RecyclerView rv = list(main);
        View title = main.findViewById(R.id.rl_title);
        rv.scrollBy(0, 300);
        // Advances the main looper by 500 ms of its own clock, so work the scroll posted with a
        // delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Scrolling the list down moves the title up by more than three quarters of its height;
        // scrolling back brings it to 0.
        assertTrue(title.getScrollY() > title.getHeight() * 3 / 4);
        rv.scrollBy(0, -300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, title.getScrollY());
    }

    @Test
    public void demoServiceStartsAndDoesNothingAndTheTranslucentScreenShowsItsLayout() throws Exception {
        // The service goes through create, start and destroy without starting any activity or
        // service.
        Robolectric.buildService(DemoService.class).create().startCommand(0, 1).destroy();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
        TranslucentActivity translucent = Robolectric.buildActivity(TranslucentActivity.class).setup().get();
        ViewGroup content = translucent.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // The content holds one view, and that view has no children.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
