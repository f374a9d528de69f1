/*
 * Loads a list of photo entries from the disk cache and shows them in a swipeable pager with a
 * "current/total" counter that follows the page. initData calls setData first, which fills list,
 * sets the title and returns the start index. Only then does it build a PhotoViewPagerAdapter over
 * list, register the page listener and jump to the start page. setNum divides by list.size(), so
 * list must be filled before any counter is drawn.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoViewPagerAdapterBean;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoViewPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Full-screen pager over the photos cached under "imglist", opened at flagposition, with the
 * title and "n/N".
 */
public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Shared by setData, the adapter and setNum. It is protected, as are setData and newBean, so a
     * subclass can fill it another way.
     */
    protected List<PhotoViewPagerAdapterBean> list = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setData runs before the adapter is created, so the adapter receives a full list and the
        // returned index refers to that list.
        int position = setData();
        PhotoViewPagerAdapter adapter = new PhotoViewPagerAdapter(viewPager);
        viewPager.setAdapter(adapter);
        adapter.setList(list);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setNum(position);
            }
        });
        // Passing false jumps straight to the page with no scroll animation. The counter is also
        // set directly, so it shows the start page without relying on the listener: flagposition 2
        // over 5 photos shows "3/5".
        viewPager.setCurrentItem(position, false);
        setNum(position);
    }

    /**
     * Fills list and returns the page to open.
     */
    @SuppressWarnings("unchecked")
    protected int setData() {
        // The cached value is cast unchecked to a list of PhotoShareAdapterBean. Only the local
        // identifier and media type of each entry are copied into the pager beans, and the cached
        // order is kept.
        List<PhotoShareAdapterBean> beans = (List<PhotoShareAdapterBean>) CacheDiskUtils.getInstance().getSerializable("imglist");
        for (PhotoShareAdapterBean bean : beans) {
            list.add(newBean(bean.getLocal_identifier(), bean.getMedia_type()));
        }
        tvTitle.setText(getIntent().getStringExtra("titleStr"));
        // Falls back to 0, the first photo, when the intent carries no flagposition.
        return getIntent().getIntExtra("flagposition", 0);
    }

    protected static PhotoViewPagerAdapterBean newBean(String local_identifier, int media_type) {
        PhotoViewPagerAdapterBean bean = new PhotoViewPagerAdapterBean();
        bean.setLocal_identifier(local_identifier);
        bean.setMedia_type(media_type);
        return bean;
    }

    private void setNum(int position) {
        // Positions are zero-based, hence the +1: position 0 of 4 photos shows "1/4".
        tvNum.setText((position + 1) + "/" + list.size());
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
