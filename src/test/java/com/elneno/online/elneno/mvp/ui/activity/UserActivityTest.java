package com.elneno.online.elneno.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.GlobalConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The demo user list, started as the host would start it, against the server stand-in's GET /users. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    private AppServer server;
    private UserActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        ShadowView.setUseRealViewAnimations(true);
        server = AppServer.start(0);
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 10 && list.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        System.clearProperty(GlobalConfiguration.BASE_URL_PROPERTY);
        server.stop();
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void firstPageShowsNamesAndAvatars() throws Exception {
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("user" + (i + 1), name(i));
            ImageView avatar = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_avatar);
            waitFor(() -> avatar.getDrawable() != null);
        }
        assertEquals(1, server.usersRequests());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageFromTheServer() throws Exception {
        pullToRefresh();
        waitFor(() -> server.usersRequests() == 2 && !swipe().isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("user1", name(0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        scrollToEnd();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        waitFor(() -> list.findViewHolderForAdapterPosition(19) != null);
        assertEquals("user20", name(19));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void whenTheFirstPageFitsTheScreenTheNextLoadsWithoutAScroll() throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(2, server.usersRequests());
    }

    @Test
    public void thePageAskedAgainWithinTwoMinutesComesFromTheCache() throws Exception {
        scrollToEnd();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, -100000);
        pullToRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10 && server.usersRequests() == 3);
        scrollToEnd();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(3, server.usersRequests());
    }

    private SwipeRefreshLayout swipe() {
        return activity.findViewById(R.id.swipeRefreshLayout);
    }

    /** Drags the list down from its top and lets go, as a person pulls to refresh. */
    private void pullToRefresh() throws Exception {
        long t = SystemClock.uptimeMillis();
        swipe().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 80; y <= 650; y += 30) {
            swipe().dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe().dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
    }

    private void scrollToEnd() throws Exception {
        list.scrollBy(0, 100000);
        waitFor(() -> !list.canScrollVertically(1));
    }

    private String name(int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Runs the main looper (and its clock) and draws the window, as the phone does each frame, until the condition holds (at most 10 s). */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View window = activity.getWindow().getDecorView();
            Object attachInfo = field(View.class, "mAttachInfo").get(window);
            field(attachInfo.getClass(), "mDrawingTime").setLong(attachInfo, SystemClock.uptimeMillis());
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
