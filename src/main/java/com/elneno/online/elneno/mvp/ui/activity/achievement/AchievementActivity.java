/*
 * Shows a paged list of achievements read from the local database: each achievement gets one
 * ViewPager page and one small dot-like RadioButton in the RadioGroup. initData builds the page
 * adapter and links the pager and the radio group in both directions, then getData creates the
 * buttons and hands the list to the adapter. Both controls use the same index, so button i in
 * buttonArrayList always stands for page i. Arrow images on each page step the pager one page left
 * or right.
 */
package com.elneno.online.elneno.mvp.ui.activity.achievement;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.AchievementBean;
import com.elneno.online.elneno.mvp.ui.adapter.BasePageAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 成就界面
 */
public class AchievementActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Filled by getData in list order; the page and radio listeners map between pages and buttons
     * by index in this list.
     */
    ArrayList<RadioButton> buttonArrayList;

    BasePageAdapter adapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_achievement; //指定该Activity/Fragment布局
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        // The adapter starts with a null list; getData supplies the achievements through setList
        // once the buttons exist.
        adapter = new BasePageAdapter<AchievementBean>(null) {
            @Override
            public View newView(int position) {
                // Each call inflates a fresh page view and fills it from the achievement at the
                // same position.
                View view = LayoutInflater.from(AchievementActivity.this).inflate(R.layout.achievement_vp_item, null, false);
                ImageView bg = ViewHolder.get(view, R.id.bg);
                ImageView img = ViewHolder.get(view, R.id.img);
                TextView tv_title = ViewHolder.get(view, R.id.tv_title);
                TextView tv_time = ViewHolder.get(view, R.id.tv_time);
                TextView tv_info1 = ViewHolder.get(view, R.id.tv_info1);
                TextView tv_info2 = ViewHolder.get(view, R.id.tv_info2);
                TextView tv_info3 = ViewHolder.get(view, R.id.tv_info3);
                TextView tv_info4 = ViewHolder.get(view, R.id.tv_info4);
                ImageView btn_left = ViewHolder.get(view, R.id.btn_left);
                ImageView btn_right = ViewHolder.get(view, R.id.btn_right);
                AchievementBean achievementBean = mData.get(position);
                tv_title.setText(achievementBean.getTitle());
                tv_time.setText(achievementBean.getNum() + "");
                // Mark 1 bolds the first and third info lines; any other mark bolds the second and
                // fourth instead.
                if (achievementBean.getMark() == 1) {
                    tv_info1.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_info2.setTypeface(Typeface.DEFAULT);
                    tv_info3.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_info4.setTypeface(Typeface.DEFAULT);

                } else {
                    tv_info1.setTypeface(Typeface.DEFAULT);
                    tv_info2.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_info3.setTypeface(Typeface.DEFAULT);
                    tv_info4.setTypeface(Typeface.DEFAULT_BOLD);
                }
                String info = achievementBean.getInfo();
                Timber.e(info);
                if (!StringUtils.isEmpty(info)) {
                    // The regex matches a literal backslash followed by n, not a newline
                    // character, so the text "a\nb\nc\nd" as stored yields four parts. The four
                    // TextViews read parts 0 to 3, so the stored text needs at least three such
                    // separators.
                    String[] strings = info.split("\\\\n");
                    tv_info1.setText(strings[0]);
                    tv_info2.setText(strings[1]);
                    tv_info3.setText(strings[2]);
                    tv_info4.setText(strings[3]);
                }
                // A background name outside achievement_bg1 to achievement_bg9 matches no case and
                // leaves the image from the layout in place.
                switch (achievementBean.getBackground()) {
                    case "achievement_bg1":
                        bg.setImageResource(R.mipmap.achievement_bg1);
                        break;
                    case "achievement_bg2":
                        bg.setImageResource(R.mipmap.achievement_bg2);
                        break;
                    case "achievement_bg3":
                        bg.setImageResource(R.mipmap.achievement_bg3);
                        break;
                    case "achievement_bg4":
                        bg.setImageResource(R.mipmap.achievement_bg4);
                        break;
                    case "achievement_bg5":
                        bg.setImageResource(R.mipmap.achievement_bg5);
                        break;
                    case "achievement_bg6":
                        bg.setImageResource(R.mipmap.achievement_bg6);
                        break;
                    case "achievement_bg7":
                        bg.setImageResource(R.mipmap.achievement_bg7);
                        break;
                    case "achievement_bg8":
                        bg.setImageResource(R.mipmap.achievement_bg8);
                        break;
                    case "achievement_bg9":
                        bg.setImageResource(R.mipmap.achievement_bg9);
                        break;
                }
                // The icon names map to the mipmap resources of the same number; an unmatched name
                // leaves img as inflated.
                switch (achievementBean.getIcon()) {
                    case "achievement1":
                        img.setImageResource(R.mipmap.achievement_icon1);
                        break;
                    case "achievement2":
                        img.setImageResource(R.mipmap.achievement_icon2);
                        break;
                    case "achievement3":
                        img.setImageResource(R.mipmap.achievement_icon3);
                        break;
                    case "achievement4":
                        img.setImageResource(R.mipmap.achievement_icon4);
                        break;
                    case "achievement5":
                        img.setImageResource(R.mipmap.achievement_icon5);
                        break;
                    case "achievement6":
                        img.setImageResource(R.mipmap.achievement_icon6);
                        break;
                    case "achievement7":
                        img.setImageResource(R.mipmap.achievement_icon7);
                        break;
                    case "achievement8":
                        img.setImageResource(R.mipmap.achievement_icon8);
                        break;
                    case "achievement9":
                        img.setImageResource(R.mipmap.achievement_icon9);
                        break;

                }
                // Hides the left arrow on the first page and the right arrow on the last; with a
                // single achievement both are hidden.
                if (position == 0) {
                    btn_left.setVisibility(View.GONE);
                }
                if (position == mData.size() - 1) {
                    btn_right.setVisibility(View.GONE);
                }
                btn_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the page this view was built for, so the arrows move exactly
                        // one page from it.
                        viewpager.setCurrentItem(position - 1);
                    }
                });
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(position + 1);

                    }
                });

                return view;


            }
        };
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Keeps the selected dot in step when the user swipes pages.
                radioGroup.check(buttonArrayList.get(position).getId());


            }
        });
        // Finds the checked button's index in buttonArrayList and shows the page at that index, so
        // tapping the third dot opens page 2.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> viewpager.setCurrentItem(buttonArrayList.indexOf(group.findViewById(checkedId))));
        getData();
    }

    /**
     * Builds one RadioButton per stored achievement, checks the first, then passes the same list
     * to the adapter.
     */
    private void getData() {
        buttonArrayList = new ArrayList<>();
        List<AchievementBean> list = DBFootPointUtil.getDBFootPointUtil().getAchievementBeanList();
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            // Removing the button drawable leaves only the background drawable visible, so each
            // button looks like a plain dot.
            radioButton.setButtonDrawable(null);

            radioButton.setBackgroundResource(R.drawable.achievement_origin_bg);
            // Adds each button at 20 by 20 pixels; the next lines copy those params and add 20
            // pixels of space on its left and right.
            radioGroup.addView(radioButton, 20, 20);
            buttonArrayList.add(radioButton);
            LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(radioButton.getLayoutParams());
            radioParams.setMargins(20, 0, 20, 0);
            radioButton.setLayoutParams(radioParams);
        }
        // Selecting the first button here also runs the checked-change listener, which sets the
        // pager to page 0.
        radioGroup.check(buttonArrayList.get(0).getId());
        adapter.setList((ArrayList) list);
    }

}
