/*
 * Checks that foot points stored in the local database reach the server with the coordinates,
 * altitude and timestamp they were saved with. setUp starts an AppServer, points the app's base
 * URL at it through a system property, and prepares the database before the test inserts rows. The
 * test starts DataUploadUtil.dataUpload with a view that always reports itself resumed, then polls
 * the server while draining the Robolectric main looper. tearDown clears the property and stops
 * the server, so later tests see neither.
 */
package com.elneno.online.util.footImg;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.elneno.online.elneno.app.GlobalConfiguration;
import com.elneno.online.elneno.mvp.model.entity.DBFootPointBean;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.greendao.greendaoUtils.DaoManager;
import com.elneno.online.util.SystemUtil.CopyDBUtil;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The foot-point upload end to end: DataUploadUtil against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataUploadUtilTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
        // Set before any upload code runs, so that the URL built from the server's actual port is
        // the one the upload reads.
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The database file is copied into place before DaoManager is initialised on it.
        CopyDBUtil.copyDBToDatabases(app);
        DaoManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        System.clearProperty(GlobalConfiguration.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void theServerDecryptsTheCoordinatesThePhotosHold() throws Exception {
        DBFootPointUtil.getDBFootPointUtil().insertMultObject(Arrays.asList(
                photo("/p/a.jpg", "31.2304", "121.4737", 12.5), photo("/p/b.jpg", "39.9042", "116.4074", 0)));

        // The returned stream's result is not used: the test judges the upload only by what the
        // server has received.
        DataUploadUtil.dataUpload(new View()).subscribe();
        // other tests' photos may share the database, so only these two are looked for
        for (long end = System.currentTimeMillis() + 10000; !server.footPoints(0).containsKey("/p/b.jpg") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        Map<String, Map<String, String>> points = server.footPoints(0);
        assertEquals("31.2304", points.get("/p/a.jpg").get("latitude"));
        assertEquals("121.4737", points.get("/p/a.jpg").get("longitude"));
        // The double 12.5 from photo() is expected back as the string "12.5".
        assertEquals("12.5", points.get("/p/a.jpg").get("altitude"));
        assertEquals("116.4074", points.get("/p/b.jpg").get("longitude"));
        // Both rows carry the same fixed timestamp set in photo().
        assertEquals("1560000000000", points.get("/p/b.jpg").get("picture_timestamp"));
    }

    /**
     * Builds one row marked as geotagged, with the given path as its identifier and a fixed
     * picture timestamp.
     */
    private static DBFootPointBean photo(String path, String lat, String lng, double altitude) {
        DBFootPointBean bean = new DBFootPointBean();
        bean.setLocal_identifier(path);
        bean.setPicture_timestamp(1560000000000L);
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        bean.setAltitude(altitude);
        bean.setHas_geo(true);
        return bean;
    }

    /** The screen that starts the upload: only its lifecycle matters here. */
    private static class View implements IView, Lifecycleable {
        /**
         * A BehaviorSubject replays ON_RESUME to every subscriber, and nothing here emits another
         * event.
         */
        private final BehaviorSubject<Lifecycle.Event> lifecycle = BehaviorSubject.createDefault(Lifecycle.Event.ON_RESUME);

        @Override
        public void showMessage(String message) {
        }

        @Override
        public Subject<Lifecycle.Event> provideLifecycleSubject() {
            return lifecycle;
        }
    }
}
