/*
 * Robolectric tests of the search screen that the home screen's search bar opens. Before each
 * test, sample camera media is installed, the main activity starts, and the bar is tapped. The
 * recorded intent is checked to target PhotoSearchActivity, then built into that activity through
 * a controller kept in the fields. Helpers lay out a list so its rows exist as child views, read
 * their labels, and click a row the way a person would, returning the PhotoListActivity intent the
 * click started. backFromList drives the same controller through stop and resume, so the checks
 * can cover what the screen refreshes on resume.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.host.AppRun;
import com.elneno.online.host.PhoneMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The search screen, opened from the home screen's search bar. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSearchActivityTest {
    /**
     * Kept so backFromList can cycle the lifecycle of this same instance instead of building a new
     * screen.
     */
    ActivityController<PhotoSearchActivity> controller;
    PhotoSearchActivity search;

    @Before
    public void openFromHome() throws Exception {
        // The samples go in before the app starts, so the tags and counts asserted later come from
        // these files.
        PhoneMedia.installWithSamples(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"));
        MainActivity main = AppRun.start(MainActivity.class);
        click(main.findViewById(R.id.rl_base_navigation_bars));
        // Robolectric only records the activity the tap starts and does not launch it, so the test
        // builds it from this intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoSearchActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume with the recorded intent, so the screen gets the
        // same extras as a real launch.
        controller = Robolectric.buildActivity(PhotoSearchActivity.class, next).setup();
        search = controller.get();
    }

    @Test
    public void recommendedAndHistoryShowAndRefreshOnResume() {
        // List.toString gives "[a, b]", so both the contents and the order of the recommended tags
        // are checked.
        assertEquals("[全部, 2023年, 照片, 31.2 121.5, 39.9 116.4, 视频]", texts(R.id.rv_recommended).toString());
        // With no history yet, the delete row stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.rl_delete).getVisibility());

        choose(R.id.rv_recommended, "照片");
        choose(R.id.rv_recommended, "视频");
        // History appears only after the screen resumes, newest first: "视频" was chosen last, so it
        // leads the list.
        backFromList();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_delete).getVisibility());
        assertEquals("[视频, 照片]", texts(R.id.rv_history).toString());
    }

    @Test
    public void typingShowsMatchingTagsWithCounts() {
        EditText edit = search.findViewById(R.id.text_base_navigation_bars);
        View results = search.findViewById(R.id.rv_search);
        // The results list shows right after setText, so the query runs on the text change itself;
        // "20" matches only the year tag, whose count is 4.
        edit.setText("20");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals("[2023年 4]", rows(R.id.rv_search).toString());
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A search with results shows no toast.
        assertNull(ShadowToast.getLatestToast());

        edit.setText("done");
        // With no match, the list hides and the done key shows a toast instead.
        assertEquals(View.GONE, results.getVisibility());
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("没有找到哦，试试别的关键词~", ShadowToast.getTextOfLatestToast());

        // Tags two photos with a name that contains an apostrophe, then refreshes, so that typed
        // input containing a quote can be checked.
        DBFootPointUtil.getDBFootPointUtil().execSQLs(ConstantSQL.getSQL("tagPhotos", "Tom's trip,", "1,2"));
        DBFootPointUtil.getDBFootPointUtil().execSQLs(ConstantSQL.getSQL("homeRefresh"));
        edit.setText("m's");
        // Expected "Tom's trip 2": the match is found and counts both tagged photos.
        assertEquals("[Tom's trip 2]", rows(R.id.rv_search).toString());

        // the only video deleted: its tag has no photos left and is not offered
        DBFootPointUtil.getDBFootPointUtil().execSQLs("DELETE FROM user_img WHERE media_type = 2;" + ConstantSQL.getSQL("homeRefresh"));
        edit.setText("视");
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void choosingATagRecordsItAndOpensItsList() throws Exception {
        search.<EditText>findViewById(R.id.text_base_navigation_bars).setText("视");
        // A partial input of "视" lists the video tag among the results.
        Intent fromResult = choose(R.id.rv_search, "视频");
        Intent fromRecommended = choose(R.id.rv_recommended, "2023年");
        backFromList();
        // "2023年" was chosen after "视频", so it comes first.
        assertEquals("[2023年, 视频]", texts(R.id.rv_history).toString());
        Intent fromHistory = choose(R.id.rv_history, "视频");
        backFromList();
        // Choosing an entry from history moves it to the front without adding a second copy, so
        // the list still has two entries.
        assertEquals("[视频, 2023年]", texts(R.id.rv_history).toString());

        for (Intent started : new Intent[]{fromResult, fromRecommended, fromHistory}) {
            // Every entry path passes the same flag value of 5.
            assertEquals(5, started.getIntExtra("flag", 0));
        }
        assertEquals("视频", fromHistory.getStringExtra("tag"));
        // The defaults differ, 0 and -1, so the check passes only if both intents carry the tag id
        // and the id kept in history matches the one from the result row.
        assertEquals(fromResult.getIntExtra("tagid", 0), fromHistory.getIntExtra("tagid", -1));
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class, fromHistory).setup().get();
        // Lets the list screen's posted work run for 300 ms. If it is still open afterwards, the
        // extras from history were enough for it.
        AppRun.idle(300);
        assertFalse(list.isFinishing());
    }

    @Test
    public void deletingAndEmptyingHistoryAndClearingInput() {
        choose(R.id.rv_recommended, "照片");
        choose(R.id.rv_recommended, "视频");
        choose(R.id.rv_recommended, "全部");
        backFromList();
        // Tapping a history row's img removes that entry at once, without a resume. The resume
        // after it shows the removal was stored and not only shown.
        click(rowOf(R.id.rv_history, "视频").findViewById(R.id.img));
        assertEquals("[全部, 照片]", texts(R.id.rv_history).toString());
        backFromList();
        assertEquals("[全部, 照片]", texts(R.id.rv_history).toString());

        // Clearing all history hides the list. It stays hidden after a resume, and the
        // searchHistory query then returns zero rows.
        click(search.findViewById(R.id.btn_delete_all));
        assertFalse(search.findViewById(R.id.rv_history).isShown());
        backFromList();
        assertFalse(search.findViewById(R.id.rv_history).isShown());
        assertEquals(0, DBFootPointUtil.getDBFootPointUtil().getTagList(ConstantSQL.getSQL("searchHistory")).size());

        EditText edit = search.findViewById(R.id.text_base_navigation_bars);
        edit.setText("2023");
        View clear = search.findViewById(R.id.btn_cancel_input);
        // The clear button appears only when there is input. Tapping it empties the text and hides
        // the button and the results.
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(clear);
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_search).getVisibility());
    }

    /** A tap; the main looper runs before the next one, as between a person's taps. */
    private static void click(View view) {
        view.performClick();
        // Runs the work the click posted, so assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The person comes back from the list the search opened: the screen stops and resumes. */
    private void backFromList() {
        // The restart path an activity takes when a person returns to it. The screen's resume
        // refresh is what the history checks depend on.
        controller.pause().stop().restart().start().resume();
    }

    private RecyclerView laidOut(int list) {
        RecyclerView rv = search.findViewById(list);
        // Exactly 4000 px wide and at most 4000 px high. Measuring and laying out make the
        // RecyclerView create the row views the helpers read; rows below 4000 px would not become
        // children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 4000, rv.getMeasuredHeight());
        return rv;
    }

    private List<String> texts(int list) {
        RecyclerView rv = laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i).<TextView>findViewById(R.id.text).getText().toString());
        }
        return out;
    }

    private List<String> rows(int list) {
        RecyclerView rv = laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row is read as "label count", e.g. "2023年 4".
            out.add(rv.getChildAt(i).<TextView>findViewById(R.id.text).getText() + " "
                    + rv.getChildAt(i).<TextView>findViewById(R.id.tv_pic_count).getText());
        }
        return out;
    }

    private View rowOf(int list, String text) {
        RecyclerView rv = laidOut(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).<TextView>findViewById(R.id.text).getText().toString().equals(text)) {
                return rv.getChildAt(i);
            }
        }
        // The failure message lists the labels present, to show what was found instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Clicks the row showing text, as a person would, and returns the PhotoListActivity intent it started. */
    private Intent choose(int list, String text) {
        View row = rowOf(list, text);
        View label = row.findViewById(R.id.text);
        // The listener may sit on the label or on the whole row, so the label is clicked only if
        // it has its own.
        click(label.hasOnClickListeners() ? label : row);
        // getNextStartedActivity takes the intent off the queue, so the next call sees the
        // following start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoListActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }
}
