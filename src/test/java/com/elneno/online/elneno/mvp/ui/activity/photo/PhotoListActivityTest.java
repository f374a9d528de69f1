/*
 * Checks PhotoListActivity from MainActivity's start over a camera folder holding the samples plus
 * unlocated 2022 and 2021 photos. It covers how each opening flag sets the panes, bars and guides,
 * how the year buttons and drags switch panes, and selecting, tagging, hiding tags, deleting and
 * opening photos. The state helper condenses a screen into one comma-separated string, so most
 * checks are a single assertEquals. fromHome, fromSearch and back move between screens. click,
 * drag and touch idle the main looper so debounce and animations finish. row and photo scroll a
 * RecyclerView and lay out the window again so the wanted child exists before it is read.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.DBFootPointBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListHeadtAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.elneno.mvp.ui.activity.map.MapWebActivity;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.host.AppRun;
import com.elneno.online.host.PhoneMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9 from the app's start; the phone holds a 2023 video and three photos (two located), a 2022 and a 2021 photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoListActivityTest {
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        PhoneMedia.installWithSamples(dir);
        // A 365-day year in milliseconds. Subtracting one and two of them from 1700000000000 puts
        // the two extra photos in the years the tests call 2022年 and 2021年.
        long year = 365L * 24 * 3600 * 1000;
        // Null latitude and longitude leave the photo unlocated.
        PhoneMedia.addPhoto(dir, "IMG_2022.jpg", 40, 40, Color.YELLOW, 1700000000000L - year, null, null);
        PhoneMedia.addPhoto(dir, "IMG_2021.jpg", 40, 40, Color.CYAN, 1700000000000L - 2 * year, null, null);
        main = AppRun.start(MainActivity.class);
    }

    @Test
    public void eachFlagOpensInItsState() throws Exception {
        // The "更多" view R.id.text3 of the "时间" group opens flag 1: upper pane, no header bar, tag
        // 2023年 and the folder guide.
        PhotoListActivity list = fromHome("时间", R.id.text3); // flag 1
        assertEquals("up, -, -, 2023年, [folder]", state(list));
        back(list, main);
        // The same screen opened again shows no guide, because each guide appears only once.
        list = fromHome("时间", R.id.text3); // a guide shows once
        assertEquals("up, -, -, 2023年, []", state(list));
        back(list, main);
        // A tag card opens flag 2 in the lower pane, and the header shows just its one year, "
        // 2022 ".
        list = fromHome("2022年", R.id.rl); // flag 2
        assertEquals("down,  2022 , -, 2022年, [the_list_interface]", state(list));
        // Adding photos starts a new list that carries the current tag in tagStr.
        tap(list, R.id.btn_add_photos); // flag 6, for this tag
        PhotoListActivity add = AppRun.follow(PhotoListActivity.class);
        assertEquals("2022年", add.getIntent().getStringExtra("tagStr"));
        assertEquals("down, 已选0 完成, -, 全部, [selected_photos]", state(add));
        back(add, list);
        back(list, main);
        // The "待整理" group opens flag 3, the only one here that shows the foot bar.
        list = fromHome("待整理", R.id.text2_base_page_header1); // flag 3
        assertEquals("down, 已选0 , foot, 2023年, []", state(list));
        // btn_to must sit above the foot bar without overlap.
        assertInOrder(1, list.findViewById(R.id.btn_to), list.photoListFootFootView);
        back(list, main);
        tap(main, R.id.btn_add); // flag 4
        assertEquals("down, 已选0 下一步, -, 全部, []", state(AppRun.follow(PhotoListActivity.class)));
    }

    @Test
    public void panesTagsAndYearsSwitch() throws Exception {
        PhotoListActivity list = fromSearch("2021年"); // flag 5 (browsing) goes back to its one tag
        assertEquals("down,  2021 , -, 2021年, [the_list_interface, selected_photos]", state(list));
        // btn_to moves to the upper pane, and its folder guide adds to the ones already shown.
        tap(list, R.id.btn_to);
        assertEquals("up, -, -, 2021年, [the_list_interface, selected_photos, folder]", state(list));
        back(list, main);
        // The middle button is the current year and its neighbours wrap around the three years, so
        // 2023 sits between 2021 and 2022.
        list = fromHome("照片", R.id.rl); // three years: the buttons wrap and jump
        assertEquals("2021 2023 2022", years(list));
        View[] labels = {list.findViewById(R.id.bar_center_rv_btn1), list.findViewById(R.id.bar_center_rv_btn2), list.findViewById(R.id.bar_center_rv_btn3)};
        assertInOrder(0, labels);
        for (View v : labels) { // each holds its whole year on one line
            TextView label = (TextView) v;
            assertTrue(label.getText() + " in " + label.getWidth(), label.getWidth() - label.getTotalPaddingLeft()
                    - label.getTotalPaddingRight() >= label.getPaint().measureText(label.getText().toString()));
        }
        // Tapping a side button makes it the middle year and scrolls to it. 2022 lies below the
        // newer 2023, so the offset grows, and going back to 2023 returns it to 0.
        tap(list, R.id.bar_center_rv_btn3);
        assertEquals("2023 2022 2021", years(list));
        assertTrue(scrolled(list) > 0);
        tap(list, R.id.bar_center_rv_btn1);
        assertEquals("2021 2023 2022", years(list));
        assertEquals(0, scrolled(list));
        // The pane is ll's scrollY: 0 for the upper pane and screenHeidth for the lower one.
        drag(list.tl2, 0, 200); // pulls past 0.4 switch panes, a short one does not
        assertEquals(0, list.ll.getScrollY());
        drag(list.tl1, 0, -20);
        assertEquals(0, list.ll.getScrollY());
        drag(list.tl1, 0, -200);
        assertEquals(MainActivity.screenHeidth, list.ll.getScrollY());
        tap(list, R.id.btn_to);
        assertEquals(0, list.ll.getScrollY());
        click(row(list.rl1, "视频").findViewById(R.id.ll)); // another tag: its photos, lower pane
        assertEquals("down,  2023 , -, 视频, []", state(list));
        // Media type 2 marks the video, the only item of "视频".
        assertEquals(2, photos(list).get(0).getMedia_type());
        tap(list, R.id.bar_center_rv_btn3); // a single year stays
        tap(list, R.id.bar_center_rv_btn1);
        // With one year, years() joins an empty left label, the year and an empty right label: ""
        // + " " + "2023" + " " + "" gives " 2023 ".
        assertEquals(" 2023 ", years(list));
    }

    @Test
    public void selectModeCountsAndShowsTheSelection() throws Exception {
        PhotoListActivity list = fromHome("照片", R.id.rl);
        View first = photo(list, 0);
        // A touch held 1000 ms without moving counts as a long press and enters select mode.
        touch(list.rl2, first.getLeft() + 10, first.getTop() + 10, 0, 0, 1000); // a long press
        assertEquals("down, 已选照片0/类型0 , foot, 照片, [the_list_interface, selected_photos]", state(list));
        tapIcon(list, 0);
        tapIcon(list, 3);
        assertEquals("已选照片2/类型2", title(list));
        assertTrue(list.photoListFootFootView.btnDelete.isEnabled());
        assertEquals("已选照片(2)", text(list.photoListBtnSelectedPhotosView, R.id.btn_selected_photos));
        assertInOrder(1, list.findViewById(R.id.btn_to), list.photoListBtnSelectedPhotosView, list.photoListFootFootView);
        // A month row's text2 toggles selection of that month's items, and its label turns to
        // "取消全选" while they are selected.
        click(row(list.rl2, "2023年11月").findViewById(R.id.text2)); // a month's "全选" and back
        assertEquals("取消全选", text(row(list.rl2, "2023年11月"), R.id.text2));
        assertEquals("已选照片4/类型4", title(list));
        click(row(list.rl2, "2023年11月").findViewById(R.id.text2));
        assertEquals("已选照片1/类型1", title(list));
        // The header's select all takes every item of "照片", five here, and a second tap clears
        // them.
        tap(list, R.id.btn_selectall); // the header's select all and back
        assertEquals("已选照片5/类型5", title(list));
        tap(list, R.id.btn_selectall);
        assertEquals("已选照片0/类型0", title(list));
        tapIcon(list, 1);
        tapIcon(list, 4);
        // The picks are items 1 and 4, which are chosen.get(0) and chosen.get(3) of the sublist 1
        // to 4.
        List<Long> chosen = ids(photos(list).subList(1, 5));
        // The selection view lists only the picked items in list order and hides its own button.
        tap(list, R.id.btn_selected_photos); // just the selection
        waitFor(() -> "已选照片".equals(list.getAdapterHeaderHeaderViewStr()));
        assertEquals("[" + chosen.get(0) + ", " + chosen.get(3) + "]", ids(photos(list)).toString());
        assertEquals(GONE, list.photoListBtnSelectedPhotosView.getVisibility());
        tap(list, R.id.btn_cancel_black); // back to browsing
        assertEquals("down, 2021 2023 2022, -, 照片, [the_list_interface, selected_photos]", state(list));
        // Leaving select mode hides each photo's check icon.
        assertEquals(View.INVISIBLE, photo(list, 0).findViewById(R.id.btn_icon_img).getVisibility());
    }

    @Test
    public void selectionsGetNewAndRecommendedTags() throws Exception {
        // A full-width and an ASCII semicolon both end a name, so the two picks get 旅行 and it's,
        // each counted 2 on home.
        tap(main, R.id.btn_add); // flag 4: typed names, one with an apostrophe
        PhotoListActivity add = AppRun.follow(PhotoListActivity.class);
        Long newest = photos(add).get(0).getId();
        tapIcon(add, 0);
        tapIcon(add, 4);
        tap(add, R.id.btn_right_text);
        completeTags("旅行；it's;", null);
        // The title drops back to "已选0" once the tagging has been applied.
        waitFor(() -> "已选0".equals(title(add)));
        back(add, main);
        assertEquals("2", homeCount("旅行"));
        assertEquals("2", homeCount("it's"));
        PhotoListActivity list = fromHome("旅行", R.id.rl);
        // The newest item heads the tag's list.
        assertEquals(newest, photos(list).get(0).getId());
        tap(list, R.id.btn_add_photos); // flag 6: "完成" tags and closes
        PhotoListActivity more = AppRun.follow(PhotoListActivity.class);
        // In flag 6 "完成" tags the pick into the current tag and finishes the screen, bringing 旅行
        // to three items.
        tapIcon(more, 5);
        tap(more, R.id.btn_right_text);
        waitFor(more::isFinishing);
        back(more, list);
        assertEquals(3, photos(list).size());
        back(list, main);
        // Selecting everything in "待整理" and choosing the recommended tag it's sorts all the
        // remaining items.
        PhotoListActivity sort = fromHome("待整理", R.id.text2_base_page_header1); // flag 3's foot bar: a recommended tag
        tap(sort, R.id.btn_selectall);
        tap(sort, R.id.btn_tag);
        completeTags(null, "it's");
        assertEquals("it's,", sort.photoListState.getTagidStr());   // the list's footer is no tag
        // When nothing is left to sort, a notification view appears with its message in its second
        // child.
        waitFor(() -> sort.notificationView.getVisibility() == VISIBLE);
        assertEquals("叮咚，全部整理完毕！", ((TextView) sort.notificationView.getChildAt(1)).getText().toString());
        back(sort, main);
        assertEquals("3", homeCount("旅行"));
        assertEquals("5", homeCount("it's"));
    }

    @Test
    public void selectionsLeaveTheirTagAndTagsHide() throws Exception {
        PhotoListActivity list = fromHome("2023年", R.id.rl);
        List<Long> before = ids(photos(list));
        // Untagging item 0 drops it from the 2023年 list, and adapterflag returns to 0.
        tap(list, R.id.btn_select);
        tapIcon(list, 0);
        tap(list, R.id.btn_untag);
        assertEquals(0, list.photoListState.getAdapterflag());
        assertEquals(before.subList(1, 4), ids(photos(list)));
        tap(list, R.id.btn_to); // a swiped row's "删除" hides the tag; hiding the shown one shows the next
        // Dragging a tag row 200 px left scrolls it open to reveal its "删除" action.
        View row = row(list.rl1, "2021年");
        drag(row, -200, 0);
        assertTrue(row.getScrollX() > 0);
        click(row.findViewById(R.id.text_delete));
        assertEquals("不再显示该标签", ShadowToast.getTextOfLatestToast());
        // Hiding the tag currently shown selects the next one, 2022年, which holds one photo.
        row = row(list.rl1, "2023年");
        drag(row, -200, 0);
        click(row.findViewById(R.id.text_delete));
        assertEquals("2022年", selectedTag(list));
        assertEquals(1, photos(list).size());
        back(list, main);
        // Home drops the hidden tags' cards, so homeCount finds none for them.
        assertEquals("1", homeCount("2022年"));
        assertNull(homeCount("2021年"));
        assertNull(homeCount("2023年"));
        // A "类型" row does not swipe: the same drag leaves its scrollX at 0.
        list = fromHome("照片", R.id.rl); // rows of "类型" do not swipe
        tap(list, R.id.btn_to);
        row = row(list.rl1, "照片");
        drag(row, -200, 0);
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void deletingRemovesPhotosEverywhere() throws Exception {
        PhotoListActivity list = fromHome("全部", R.id.rl);
        tap(list, R.id.btn_select);
        // In "全部", newest first, indexes 0 to 3 are the 2023 items and index 4 is the 2022 photo.
        String path = photos(list).get(4).getLocal_identifier(); // the 2022 photo
        tapIcon(list, 4);
        tap(list, R.id.btn_delete);
        waitFor(() -> photos(list).size() == 5);
        // Deletion removes the file, its media store row and every foot point with its path.
        assertTrue(!new File(path).exists());
        try (Cursor c = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + " = ?", new String[]{path}, null)) {
            assertEquals(0, c.getCount());
        }
        for (DBFootPointBean bean : DBFootPointUtil.getDBFootPointUtil().QueryAll(DBFootPointBean.class)) {
            assertTrue(!path.equals(bean.getLocal_identifier()));
        }
        // With two years and 2023 current, the left label is empty: "" + " 2023" + " 2021".
        assertEquals(" 2023 2021", years(list));
        back(list, main);
        assertEquals("5", homeCount("全部"));
        assertNull(homeCount("2022年"));
        AppRun.idle(1500); // home's media store observer syncs 1 s after a change: it ends with this test
    }

    @Test
    public void photosOpenInShareViewOrMap() throws Exception {
        PhotoListActivity list = fromHome("2023年", R.id.rl);
        // While browsing, a tap starts PhotoShareActivity with the photo's id in imgid.
        click(photo(list, 0).findViewById(R.id.img)); // browsing: the share screen at that photo
        assertEquals((long) photos(list).get(0).getId(), started(PhotoShareActivity.class).getLongExtra("imgid", 0));
        tap(list, R.id.btn_select); // selecting: the viewer at it
        click(photo(list, 2).findViewById(R.id.img));
        // In select mode a tap starts PhotoViewActivity. flagposition indexes the list cached
        // under "imglist", which holds the tag's four items.
        int at = started(PhotoViewActivity.class).getIntExtra("flagposition", -1);
        List<?> shown = (List<?>) CacheDiskUtils.getInstance().getSerializable("imglist");
        assertEquals(4, shown.size());
        assertEquals(photos(list).get(2).getId(), ((PhotoShareAdapterBean) shown.get(at)).getId());
        // The tag row's "地图" starts MapWebActivity with flag "tag" and the tag's id as a string.
        click(row(list.rl2, "2023年").findViewById(R.id.textmap)); // "地图": the tag's map
        Intent map = started(MapWebActivity.class);
        assertEquals("tag", map.getStringExtra("flag"));
        assertEquals(list.photoListState.getTagId() + "", map.getStringExtra("id"));
    }

    /** The pane, the header bar (its years, or its title and right button), the foot bar, the chosen tag, the guides. */
    private static String state(PhotoListActivity list) {
        // "-" when the header bar is hidden; its title and right button when the selection bar
        // shows; otherwise the three year labels.
        String bar = list.photoListFootHeaderView.getVisibility() != VISIBLE ? "-"
                : list.photoListFootHeaderView.barSelectedRl.getVisibility() == VISIBLE
                ? title(list) + " " + text(list.photoListFootHeaderView, R.id.btn_right_text) : years(list);
        List<String> guides = new ArrayList<>();
        ViewGroup content = list.findViewById(android.R.id.content);
        // Children of the content view after the first are compared with the three guide texts.
        for (int i = 1; i < content.getChildCount(); i++) {
            for (int id : new int[]{R.string.guide_page_folder, R.string.guide_page_the_list_interface, R.string.guide_page_selected_photos}) {
                if (list.getString(id).equals(text(content.getChildAt(i), R.id.guide_page_text))) {
                    // substring(11) strips "guide_page_", leaving names such as "folder".
                    guides.add(list.getResources().getResourceEntryName(id).substring(11));
                }
            }
        }
        int y = list.ll.getScrollY();
        // Any scrollY between the two panes is printed as its number, so a pane caught
        // mid-animation shows up.
        return (y == 0 ? "up" : y == MainActivity.screenHeidth ? "down" : y) + ", " + bar + ", "
                + (list.photoListFootFootView.getVisibility() == VISIBLE ? "foot" : "-") + ", " + selectedTag(list) + ", " + guides;
    }

    private PhotoListActivity fromHome(String text, int viewId) throws Exception {
        // A card is recognised by its image; a group by the view it is opened with. The text may
        // sit in text1 or in that view.
        int kind = viewId == R.id.rl ? R.id.img : viewId; // a card holds an image, a group "更多"
        click(row(main.findViewById(R.id.recyclerView), v -> v.findViewById(kind) != null
                && (text.equals(text(v, R.id.text1)) || text.equals(text(v, viewId)))).findViewById(viewId));
        return AppRun.follow(PhotoListActivity.class);
    }

    private PhotoListActivity fromSearch(String tag) throws Exception {
        // The navigation bar opens search, where the tag is picked among the recommended ones.
        tap(main, R.id.rl_base_navigation_bars);
        Activity search = AppRun.follow(PhotoSearchActivity.class);
        click(row(search.findViewById(R.id.rv_recommended), v -> tag.equals(text(v, R.id.text))));
        return AppRun.follow(PhotoListActivity.class);
    }

    /** The home card's count of the tag, or null. */
    private String homeCount(String tag) {
        // Only cards (rows with an image) count, so a group row with the same title is not taken
        // for the tag.
        View card = row(main.findViewById(R.id.recyclerView), v -> v.findViewById(R.id.img) != null && tag.equals(text(v, R.id.text1)));
        return card == null ? null : text(card, R.id.text2);
    }

    /** The tag popup's "完成" after typed names (the test stands in for the soft keyboard) or a recommended tag. */
    private static void completeTags(String typed, String recommended) {
        View pop = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        // The popup is measured and laid out at 320 px wide so its RecyclerViews create children
        // before they are read.
        pop.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        pop.layout(0, 0, 320, pop.getMeasuredHeight());
        if (typed != null) {
            // The first child of rv1 is the add-tag entry; the EditText is then shown and filled
            // directly.
            click(((RecyclerView) pop.findViewById(R.id.rv1)).getChildAt(0)); // "+ 添加标签"
            EditText et = pop.findViewById(R.id.et);
            et.setVisibility(VISIBLE);
            et.setText(typed);
        } else {
            click(row(pop.findViewById(R.id.rv2), v -> recommended.equals(text(v, R.id.text))));
        }
        click(pop.findViewById(R.id.complete_pop));
    }

    private static Intent started(Class<?> activity) {
        // Takes the next started intent off the queue and asserts its class, so each call consumes
        // one start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String selectedTag(PhotoListActivity list) {
        // The chosen tag is the first header bean marked selected, or null when none is.
        return list.mAdapterHeader.getData().stream().filter(PhotoListHeadtAdapterBean::isSelected)
                .map(PhotoListHeadtAdapterBean::getTag).findFirst().orElse(null);
    }

    private static String title(PhotoListActivity list) {
        return text(list.photoListFootHeaderView, R.id.bar_title);
    }

    private static String years(PhotoListActivity list) {
        View bar = list.photoListFootHeaderView;
        return text(bar, R.id.bar_center_rv_btn1) + " " + text(bar, R.id.bar_center_rv_btn2) + " " + text(bar, R.id.bar_center_rv_btn3);
    }

    /** The views lie one after another along the axis (0 across, 1 down) inside the window, none over the next. */
    private static void assertInOrder(int axis, View... views) {
        // A single layout pass of the shared window serves all the views. end holds the far edge
        // of the previous view.
        lay(views[0]);
        int[] at = new int[2];
        int end = 0;
        for (View v : views) {
            v.getLocationInWindow(at);
            assertTrue(v + " at " + at[axis] + ", before it " + end, at[axis] >= end);
            end = at[axis] + (axis == 0 ? v.getWidth() : v.getHeight());
        }
    }

    private static int scrolled(PhotoListActivity list) {
        lay(list.rl2);
        return list.rl2.computeVerticalScrollOffset();
    }

    private static List<PhotoListFooterAdapterBean> photos(PhotoListActivity list) {
        // Item type 1 marks photo rows; rows of other types are skipped.
        return list.mAdapterFoot.getData().stream().filter(bean -> bean.getItemType() == 1).collect(Collectors.toList());
    }

    private static List<Long> ids(List<PhotoListFooterAdapterBean> photos) {
        return photos.stream().map(PhotoListFooterAdapterBean::getId).collect(Collectors.toList());
    }

    private static View photo(PhotoListActivity list, int n) {
        // Adds one to the data index to get the RecyclerView position, then scrolls there and lays
        // out so the view exists.
        int position = list.mAdapterFoot.getData().indexOf(photos(list).get(n)) + 1;
        list.rl2.scrollToPosition(position);
        lay(list.rl2);
        return list.rl2.getLayoutManager().findViewByPosition(position);
    }

    private static void tapIcon(PhotoListActivity list, int n) {
        click(photo(list, n).findViewById(R.id.btn_icon_img));
    }

    private static View row(RecyclerView rv, String text) {
        return row(rv, v -> text.equals(text(v, R.id.text1)) || text.equals(text(v, R.id.text)));
    }

    /** The first row of rv that matches, scrolled into view, or null. */
    private static View row(RecyclerView rv, Predicate<View> match) {
        // Scrolls to each position and lays out again so rows off screen are bound before they are
        // tested.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            lay(rv);
            View row = rv.getLayoutManager().findViewByPosition(p);
            if (row != null && match.test(row)) {
                return row;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        View view = parent.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private static void lay(View view) {
        View root = view.getRootView();
        // A root with no width yet is left alone; measuring at 0 would collapse it.
        if (root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
    }

    private static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap; the main looper runs 400 ms: the taps' debounce and the 300 ms pane animation end. */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void drag(View view, float dx, float dy) {
        // The drag starts from the view's centre.
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy, 0);
    }

    /** A finger at x, y of the view, held for ms, that moves by dx, dy and lifts. */
    private static void touch(View view, float x, float y, float dx, float dy, long ms) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // Ten moves 10 ms apart, each a tenth further: a dy of -200 goes -20, -40 and on to -200.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + ms + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        // The finger lifts 110 ms after the hold, at the full offset.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + ms + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The back key: the screen closes and the one beneath resumes. */
    private static void back(Activity shown, Activity beneath) throws Exception {
        shown.finish();
        // Uses the Activity's private mInstrumentation to pause and resume the screen beneath, as
        // returning to it would.
        Instrumentation instrumentation = ReflectionHelpers.getField(beneath, "mInstrumentation");
        instrumentation.callActivityOnPause(beneath);
        instrumentation.callActivityOnResume(beneath);
        AppRun.idle(50);
        // Clears the started intents so started() later reads only starts made after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Re-checks the condition every 20 ms of idling and fails with "timed out" after 20 s.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            AppRun.idle(20);
        }
    }
}
