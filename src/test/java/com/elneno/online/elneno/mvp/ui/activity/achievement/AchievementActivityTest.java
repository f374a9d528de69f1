package com.elneno.online.elneno.mvp.ui.activity.achievement;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.elneno.mvp.ui.activity.set.SetActivity;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.host.AppRun;
import com.elneno.online.host.PhoneMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The achievements report, opened as a person opens it: home -> settings -> achievements. */
@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {
    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
    private SetActivity set;

    @Before
    public void openSettings() throws Exception {
        PhoneMedia.installWithSamples(camera);
        MainActivity main = AppRun.start(MainActivity.class);
        main.findViewById(R.id.icon_back_base_navigation_bars).performClick();
        set = AppRun.follow(SetActivity.class);
    }

    private AchievementActivity open() throws Exception {
        set.findViewById(R.id.btn_achievement).performClick();
        AchievementActivity a = AppRun.follow(AchievementActivity.class);
        a.viewpager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        a.viewpager.layout(0, 0, 720, 1280);
        return a;
    }

    private static View page(AchievementActivity a, int position) {
        return (View) a.adapter.mViews.get(position);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void onePagePerAchievementWithNumbersThatFollowThePhotos() throws Exception {
        AchievementActivity a = open();
        assertEquals(9, a.adapter.getCount());
        assertEquals(9, a.radioGroup.getChildCount());
        View first = page(a, 0);
        assertEquals("影像收藏家", text(first, R.id.tv_title));
        assertEquals("3", text(first, R.id.tv_time));
        assertEquals("你的相册里", text(first, R.id.tv_info1));
        assertEquals("都是一段时光", text(first, R.id.tv_info4));
        // mark 1 bolds lines one and three
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) first.findViewById(R.id.tv_info1)).getTypeface());
        assertSame(Typeface.DEFAULT, ((TextView) first.findViewById(R.id.tv_info2)).getTypeface());
        View second = page(a, 1);
        assertEquals("1", text(second, R.id.tv_time));
        // mark 0 bolds lines two and four
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) second.findViewById(R.id.tv_info4)).getTypeface());
        assertSame(Typeface.DEFAULT, ((TextView) second.findViewById(R.id.tv_info3)).getTypeface());
        // each page draws its own background and icon
        assertEquals(R.mipmap.achievement_bg2, shadowOf(((ImageView) second.findViewById(R.id.bg)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.achievement_icon2, shadowOf(((ImageView) second.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        a.finish();

        // a new photo, taken on a new day somewhere new, reaches the report when it is opened again
        PhoneMedia.addPhoto(camera, "IMG_0004.jpg", 32, 32, Color.YELLOW, 1600000000000L, 22.5431, 114.0579);
        long deadline = System.currentTimeMillis() + 20000;
        while (DBFootPointUtil.getDBFootPointUtil().getAchievementBeanList().get(0).getNum().equals("3")
                && System.currentTimeMillis() < deadline) {
            AppRun.idle(100);
        }
        a = open();
        assertEquals("4", text(page(a, 0), R.id.tv_time));
        assertEquals("1", text(page(a, 1), R.id.tv_time));
        a.viewpager.setCurrentItem(2, false);
        assertEquals("2", text(page(a, 2), R.id.tv_time)); // years 2023 and 2020
    }

    @Test
    public void pagesMoveBySwipeButtonsAndDots() throws Exception {
        AchievementActivity a = open();
        ViewPager vp = a.viewpager;
        RadioGroup dots = a.radioGroup;
        View first = page(a, 0);
        assertEquals(View.GONE, first.findViewById(R.id.btn_left).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_right).getVisibility());
        assertEquals(dots.getChildAt(0).getId(), dots.getCheckedRadioButtonId());

        first.findViewById(R.id.btn_right).performClick();
        assertEquals(1, vp.getCurrentItem());
        assertEquals(dots.getChildAt(1).getId(), dots.getCheckedRadioButtonId());
        page(a, 1).findViewById(R.id.btn_left).performClick();
        assertEquals(0, vp.getCurrentItem());

        // swipe from right to left
        vp.beginFakeDrag();
        vp.fakeDragBy(-500);
        vp.endFakeDrag();
        AppRun.idle(300);
        assertEquals(1, vp.getCurrentItem());
        assertEquals(dots.getChildAt(1).getId(), dots.getCheckedRadioButtonId());

        // a tap on a dot opens its page
        dots.getChildAt(8).performClick();
        assertEquals(8, vp.getCurrentItem());
        AppRun.idle(300);
        View last = page(a, 8);
        assertEquals(View.VISIBLE, last.findViewById(R.id.btn_left).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.btn_right).getVisibility());
    }
}
