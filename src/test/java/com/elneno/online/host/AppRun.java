// The host's part of running the app in tests: starts the activities the app asks for, as the phone would,
// running the main looper while the app's background work (RxJava io threads) finishes.
package com.elneno.online.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elneno.online.elneno.mvp.ui.activity.load.LoadActivity;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.greendao.greendaoUtils.DaoManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public final class AppRun {
    private AppRun() {
    }

    /** Starts the launcher (storage granted by PhoneMedia.install) and follows the app until `until` shows. */
    public static <T extends Activity> T start(Class<T> until) throws Exception {
        freshProcess();
        Activity launcher = Robolectric.buildActivity(LoadActivity.class).setup().get();
        return until.isInstance(launcher) ? until.cast(launcher) : follow(until);
    }

    /** Starts each activity the app asks for until one of type `until` shows (at most 60 s). */
    public static <T extends Activity> T follow(Class<T> until) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity shown = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                if (until.isInstance(shown)) {
                    idle(100);
                    return until.cast(shown);
                }
            } else {
                idle(20);
            }
        }
        throw new AssertionError("no " + until.getSimpleName() + " was started");
    }

    /** A new test is a new process: forget the open database, cached settings and ButterKnife's click guard. */
    private static void freshProcess() throws Exception {
        // No test reaches the servers named in the code: unless a test points them at the stand-in, they are closed ports here.
        for (String server : new String[]{"elneno.baseUrl", "elneno.qiniu.upHost"}) {
            if (System.getProperty(server) == null) {
                System.setProperty(server, "http://127.0.0.1:9/");
            }
        }
        Field settings = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        settings.setAccessible(true);
        ((Map<?, ?>) settings.get(null)).clear();
        set(DaoManager.class, DaoManager.getInstance(), "daoMaster", null);
        set(DaoManager.class, DaoManager.getInstance(), "daoSession", null);
        set(DBFootPointUtil.class, null, "dbFootPointUtil", null);
        set(DebouncingOnClickListener.class, null, "enabled", true);
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Whether the view, drawn, paints a circle or an oval (an avatar's picture or its placeholder). */
    public static boolean drawsRound(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        return drawn.getOvalPaintHistoryCount() + drawn.getCirclePaintHistoryCount() > 0;
    }

    /** Runs the main looper for about ms milliseconds, so results posted from background threads arrive. */
    public static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
