/*
 * Fills its views once in initData from the disk cache alone, with no presenter or network call.
 * Both cache entries must be written before this screen starts. The back button only finishes it.
 */
package com.elneno.online.elneno.mvp.ui.activity.share;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Preview of the share card: the photo snapshot and the card's state that PhotoltemActivity
 * caches under "PhotoItemWebActivityBitmap" and "PhotoItemWebBean".
 */
public class PhotoItemWebActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_mood)
    TextView tvMood;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_item_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        img.setImageBitmap(CacheDiskUtils.getInstance().getBitmap("PhotoItemWebActivityBitmap"));
        // The cached object is cast to PhotoItemState. Its title, tag, time and mood strings go to
        // the matching views as they are.
        PhotoItemState state = (PhotoItemState) CacheDiskUtils.getInstance().getSerializable("PhotoItemWebBean");
        tvTitle.setText(state.getTitle());
        tvTag.setText(state.getTag());
        tvTime.setText(state.getTime());
        tvMood.setText(state.getMood());
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
