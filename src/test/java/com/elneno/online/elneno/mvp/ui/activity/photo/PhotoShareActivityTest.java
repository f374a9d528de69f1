/*
 * Robolectric tests of the single-photo screen, each reaching it the way a person would. open taps
 * a tag's home card, then the nth photo in the list screen's lower pane, and follows the start
 * into PhotoShareActivity. The tests then use its toolbar buttons, swipes on its RecyclerView,
 * dialogs and popups. They check the title, the favourite icon, database values read with raw SQL,
 * home card counts, toasts and started intents. main holds the home activity, which open and
 * homeCount pause and resume to refresh it. share holds the screen opened last, and posted
 * receives the mood event from the fragment test.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.daimajia.swipe.SwipeLayout;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.model.entity.LoginBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.elneno.online.elneno.mvp.ui.activity.base.BaseWebActivity;
import com.elneno.online.elneno.mvp.ui.activity.load.LoginActivity;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.elneno.mvp.ui.activity.share.PhotoltemActivity;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoViewPagerAdapter;
import com.elneno.online.elneno.mvp.ui.fragment.photo.PhotoShareFragment;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.host.AppRun;
import com.elneno.online.host.PhoneMedia;
import com.elneno.online.util.footImg.InfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The single-photo screen, opened from a home card's photo list (lower pane, browse mode). The
 * samples of "2023年", newest first: VID_0001 (video), IMG_0003, IMG_0002 (located), IMG_0001 (located).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoShareActivityTest {
    /**
     * Started once per test; open and homeCount return to it by pausing and resuming it.
     */
    MainActivity main;
    PhotoShareActivity share;
    /**
     * Set by moodPosted when EventBus delivers the tagged event, only while this test object is
     * registered.
     */
    Object[] posted;

    @Before
    public void startApp() throws Exception {
        // Installed before the app starts, so the tag cards and photo lists hold the samples named
        // in the class comment.
        PhoneMedia.installWithSamples(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"));
        main = AppRun.start(MainActivity.class);
    }

    @Test
    public void titleAndFavouriteIconFollowThePageWhetherDraggedOrFlung() throws Exception {
        open("2023年", 0);
        // The second photo is made a favourite in both the database and the in-memory list, with
        // no tap. The icon must therefore follow each page's data as the page changes.
        DBFootPointUtil.getDBFootPointUtil().setSQL(ConstantSQL.getSQL("isfavoriteOn", "" + share.list.get(1).getId()));
        share.list.get(1).setIs_favorite(1);
        swipe(-200, 0, 8000);   // a slow drag (25 px/s): no fling
        assertEquals("2023年 2/4", title());
        assertEquals(R.mipmap.btn_toolbar_like_checked, icon());
        // 200 px in 40 ms is 5000 px/s, a fling back to the first page.
        swipe(200, 0, 40);   // a fling back
        assertEquals("2023年 1/4", title());
        assertEquals(R.mipmap.btn_toolbar_like_unchecked, icon());
        swipe(-200, 0, 8000);
        click(R.id.zuiai);
        // On page 2 the tap toggles the favourite that was already set, leaving 0.
        assertEquals("0", sql("SELECT is_favorite FROM user_img WHERE id = " + share.list.get(1).getId()));
    }

    @Test
    public void favouriteOnAndOffSetsIconDatabaseAndHomeCard() throws Exception {
        open("2023年", 1);
        long id = share.list.get(1).getId();
        click(R.id.zuiai);
        assertEquals(R.mipmap.btn_toolbar_like_checked, icon());
        assertEquals("1", sql("SELECT is_favorite FROM user_img WHERE id = " + id));
        // One favourite gives the favourites card a count of "1". After it is removed, homeCount
        // gives "", meaning either no card or an empty count.
        assertEquals("1", homeCount("最爱"));
        click(R.id.zuiai);
        assertEquals(R.mipmap.btn_toolbar_like_unchecked, icon());
        assertEquals("0", sql("SELECT is_favorite FROM user_img WHERE id = " + id));
        assertEquals("", homeCount("最爱"));
    }

    @Test
    public void tagPopupTagsThisPhoto() throws Exception {
        open("2023年", 2);
        click(R.id.biaoqian);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Each tap may rebind the dialog's rows, so the list is laid out again before each lookup.
        rowOf(laidOut(dialog.getCustomView().findViewById(R.id.rv2)), "照片").performClick();
        rowOf(laidOut(dialog.getCustomView().findViewById(R.id.rv2)), "视频").performClick();
        rowOf(laidOut(dialog.getCustomView().findViewById(R.id.rv2)), "39.9 116.4").performClick();
        dialog.getCustomView().findViewById(R.id.complete_pop).performClick();
        // Lets the dismissal and the toast that the complete button posts run.
        AppRun.idle(50);
        assertFalse(dialog.isShowing());
        assertEquals("添加标签成功", ShadowToast.getTextOfLatestToast());
        // group_concat of the keys of user tags (type_id 10) linked to this photo. The expected
        // keys carry a "user:" prefix and follow the order of the taps.
        assertEquals("user:照片,user:视频,user:39.9 116.4", sql("SELECT group_concat(t.tag_key) FROM img_tag_link l JOIN img_tag t"
                + " ON t.tag_id = l.tag_id WHERE t.type_id = 10 AND l.img_id = " + share.list.get(2).getId()));
    }

    @Test
    public void moodEditorSavesTextUnderThePhotoAndInTheDatabase() throws Exception {
        open("2023年", 1);
        // Child 0 is the page on screen, here index 1.
        share.recyclerView.getChildAt(0).findViewById(R.id.rl_mood).performClick();
        View editor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        editor.<EditText>findViewById(R.id.et).setText("Tom's day");
        // The et_text2 view saves the typed mood.
        editor.findViewById(R.id.et_text2).performClick();
        assertEquals("Tom's day", sql("SELECT mood FROM user_img WHERE id = " + share.list.get(1).getId()));
        // Lays the list out again so the rebound row shows the saved mood.
        layOut(share.recyclerView);
        assertEquals("Tom's day", share.recyclerView.getChildAt(0).<TextView>findViewById(R.id.tv_mood).getText().toString());
    }

    @Test
    public void deleteRemovesFileRowAndPageAndClosesAfterTheLast() throws Exception {
        open("2023年", 3);
        PhotoShareAdapterBean last = share.list.get(3);
        click(R.id.shanchu);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // After the last page is deleted, the screen moves to the new last page, so the title
        // reads 3/3 and child 0 is adapter position 2.
        assertEquals("2023年 3/3", title());
        assertEquals(3, share.adapter.getItemCount());
        layOut(share.recyclerView);
        assertEquals(2, share.recyclerView.getChildAdapterPosition(share.recyclerView.getChildAt(0)));
        assertFalse(new File(last.getLocal_identifier()).exists());   // the media store deletes its files
        // sql yields null when the query returns no row.
        assertNull(sql("SELECT id FROM user_img WHERE id = " + last.getId()));
        // Three more deletes empty the list, and the screen finishes itself.
        for (int i = 0; i < 3; i++) {
            click(R.id.shanchu);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        }
        assertTrue(share.isFinishing());
        // HAVING suppresses the row when the count is zero, so a null result means no rows with id
        // > 0 remain.
        assertNull(sql("SELECT count(*) FROM user_img WHERE id > 0 HAVING count(*) > 0"));
        AppRun.idle(1500);   // the album observer's debounced sync (1 s) runs within this test
    }

    @Test
    public void shareStartsAChooserWithTheFileAndItsType() throws Exception {
        open("2023年", 0);
        String[] types = new String[2];
        for (int i = 0; i < 2; i++) {
            // Shares the page on screen, then flings to the next page. With the video first in the
            // samples, the two types are video then image.
            click(R.id.fenxiangweizhi);
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The stream Uri's path is the file path of the page's media.
            assertEquals(share.list.get(i).getLocal_identifier(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            types[i] = send.getType();
            swipe(-200, 0, 40);
        }
        assertEquals("video/*,image/*", types[0] + "," + types[1]);
    }

    @Test
    public void photoOpensTheViewerAtItAndAVideoPlays() throws Exception {
        open("2023年", 1);
        share.recyclerView.getChildAt(0).findViewById(R.id.img).performClick();
        PhotoViewActivity viewer = AppRun.follow(PhotoViewActivity.class);
        assertEquals("时间", viewer.<TextView>findViewById(R.id.tv_title).getText().toString());
        // The viewer opens at the same photo, index 1, so it shows 2/4.
        assertEquals("2/4", viewer.<TextView>findViewById(R.id.tv_num).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        pager.setCurrentItem(0);
        // Runs the pager's page-change callback, which updates the number.
        AppRun.idle(50);
        assertEquals("1/4", viewer.<TextView>findViewById(R.id.tv_num).getText().toString());
        PhotoViewPagerAdapter adapter = (PhotoViewPagerAdapter) pager.getAdapter();
        // The play icon is invisible on the photo page and visible on page 0, which holds the
        // video.
        assertEquals(View.INVISIBLE, adapter.getViewHolder(1).itemView.findViewById(R.id.icon).getVisibility());
        View play = adapter.getViewHolder(0).itemView.findViewById(R.id.icon);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent started = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("video/*", started.getType());
        // Compared as File objects, so the two paths are matched in normalised form.
        assertEquals(new File(share.list.get(0).getLocal_identifier()), new File(started.getData().getPath()));
    }

    @Test
    public void mapPanelOnlyForLocatedPhotosOpensTheNavigationPage() throws Exception {
        // The video has no location, so its bottom swipe is off and an upward swipe only shows a
        // toast.
        open("视频", 0);
        assertFalse(share.recyclerView.getChildAt(0).<SwipeLayout>findViewById(R.id.swipeLayout).isBottomSwipeEnabled());
        swipe(0, -200, 40);
        assertEquals("没有位置坐标", ShadowToast.getTextOfLatestToast());
        // Finished so the second open replaces share with a fresh screen.
        share.finish();

        // Index 2 is IMG_0002, one of the located samples.
        open("2023年", 2);
        PhotoShareAdapterBean located = share.list.get(2);
        View row = share.recyclerView.getChildAt(0);
        assertTrue(row.<SwipeLayout>findViewById(R.id.swipeLayout).isBottomSwipeEnabled());
        row.findViewById(R.id.locationImg).performClick();
        BaseWebActivity web = AppRun.follow(BaseWebActivity.class);
        assertEquals("导航", web.<TextView>findViewById(R.id.text).getText().toString());
        // The page URL carries the photo's latitude and longitude as query parameters.
        assertEquals("https://app.example/dakaphoto/location.html?lat=" + located.getLatitude()
                + "&lng=" + located.getLongitude(), web.getIntent().getStringExtra("url"));
        // Shows the sample's latitude, about 39.9, reached the bean.
        assertEquals(39.9, located.getLatitude(), 0.01);
    }

    @Test
    public void shareCardNeedsLoginAndGetsThePhotosState() throws Exception {
        open("2023年", 2);
        click(R.id.btn_photo_item_share);
        // Without a saved user, the share button leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        LoginBean user = new LoginBean();
        user.setToken("t");
        user.setNickname("Tom");
        // After a user with a token is saved, the same tap opens the share card.
        InfoUtil.saveUserinfo(user);
        click(R.id.btn_photo_item_share);
        PhotoltemActivity card = AppRun.follow(PhotoltemActivity.class);
        // The photo's state reaches the card through the disk cache under this key.
        PhotoItemState state = (PhotoItemState) CacheDiskUtils.getInstance().getSerializable("PhotoItemState");
        PhotoShareAdapterBean bean = share.list.get(2);
        assertEquals(bean.getLocal_identifier(), state.getImgPath());
        // The state holds the tag, the title text and the photo's date.
        assertEquals("2023年 时间 " + bean.getDate(), state.getTag() + " " + state.getTitle() + " " + state.getTime());
        assertEquals(bean.getLatitude(), state.getLatitude(), 0);
        assertFalse(card.isFinishing());
    }

    @Test
    public void fragmentSavesMoodThroughItsPresenterAndPostsIt() throws Exception {
        // Item 1 of the categoryDetail list is handed straight to a fragment, bypassing the
        // activity.
        PhotoListFooterAdapterBean bean = DBFootPointUtil.getDBFootPointUtil().getPhotoList(ConstantSQL.getSQL("categoryDetail", "1")).get(1);
        EventBus.getDefault().register(this);
        PhotoShareFragment fragment = PhotoShareFragment.newInstance(bean);
        // commitNow creates the fragment's view at once, so it can be clicked on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.rl_mood).performClick();
        View editor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The surrounding spaces are trimmed before saving, as the expected value shows.
        editor.<EditText>findViewById(R.id.et).setText(" It's sunny ");
        editor.findViewById(R.id.et_text2).performClick();
        // Lets the presenter's save and the event post run.
        AppRun.idle(50);
        assertEquals("It's sunny", sql("SELECT mood FROM user_img WHERE id = " + bean.getId()));
        // The event carries the photo id and the trimmed mood, in that order.
        assertEquals(bean.getId() + " It's sunny", posted[0] + " " + posted[1]);
        assertEquals("It's sunny", fragment.getView().<TextView>findViewById(R.id.tv_mood).getText().toString());
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for posts with this tag while the test is registered.
     */
    @Subscriber(tag = "photo_list_fm_mood")
    private void moodPosted(Object[] idAndMood) {
        posted = idAndMood;
    }

    /** From home: the card of tag, the lower pane's photo number index, the single-photo screen. */
    private void open(String tag, int index) throws Exception {
        // Resuming main first makes the home cards current, e.g. after a favourite changed.
        resume(main);
        rowOf(laidOut(main.findViewById(R.id.recyclerView)), tag).findViewById(R.id.rl).performClick();
        RecyclerView photos = laidOut(AppRun.follow(PhotoListActivity.class).findViewById(R.id.rl2));
        // n counts only children that have an img, so headers are skipped and index counts photos.
        // For children header, photo, photo and index 1: n becomes 0 at i=1 and 1 at i=2, which is
        // clicked, and then n < index ends the loop.
        for (int i = 0, n = -1; n < index; i++) {
            View img = photos.getChildAt(i).findViewById(R.id.img);
            if (img != null && ++n == index) {
                img.performClick();
            }
        }
        share = AppRun.follow(PhotoShareActivity.class);
        // The title reads "tag position/count", e.g. "2023年 1/4".
        assertEquals(tag + " " + (index + 1) + "/" + share.list.size(), title());
    }

    /** The count on the home card of name after coming back to the home screen; "" without one. */
    private String homeCount(String name) throws Exception {
        resume(main);
        View card = rowOf(laidOut(main.findViewById(R.id.recyclerView)), name);
        // rowOf returns null when no card shows the name, which gives "".
        return card == null ? "" : card.<TextView>findViewById(R.id.text2).getText().toString();
    }

    private static void resume(Activity activity) throws Exception {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // Pausing and then resuming through Instrumentation runs the activity's own onResume
        // refresh; the idle lets posted work run.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        AppRun.idle(20);
    }

    /** A finger moved evenly by dx, dy over moveMs on the shown page, then lifted. */
    private void swipe(float dx, float dy, long moveMs) {
        RecyclerView rv = share.recyclerView;
        float x = rv.getWidth() / 2f;
        float y = rv.getHeight() / 2f;
        // Every event shares this down time and gets its own event time, so moveMs alone sets the
        // finger's speed: 20 even steps, then the lift.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + moveMs * i / 20, MotionEvent.ACTION_MOVE, x + dx * i / 20, y + dy * i / 20, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + moveMs, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Two seconds lets a fling or settle animation finish before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void click(int id) {
        share.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return share.title.getText().toString();
    }

    private int icon() {
        // The resource id the icon's drawable was loaded from, compared with the two mipmaps.
        return shadowOf(share.img_zuiaiimg.getDrawable()).getCreatedFromResId();
    }

    private static String sql(String query) {
        return DBFootPointUtil.getDBFootPointUtil().getSQL(query);
    }

    /** rv laid out in full, 4000 px at most. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // Exactly 320 px wide and at most 4000 px high, so each row up to that height becomes a
        // child view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 320, rv.getMeasuredHeight());
        return rv;
    }

    /** rv laid out again at its own size. */
    private static void layOut(RecyclerView rv) {
        // Keeps the current bounds and only rebinds and repositions the children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    }

    /** The row of rv that shows text in its text1 or text view, or null. */
    private static View rowOf(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Home cards and dialog rows label themselves in different views, so both ids are
            // tried.
            for (int id : new int[]{R.id.text1, R.id.text}) {
                TextView t = rv.getChildAt(i).findViewById(id);
                if (t != null && t.getText().toString().equals(text)) {
                    return rv.getChildAt(i);
                }
            }
        }
        return null;
    }
}
