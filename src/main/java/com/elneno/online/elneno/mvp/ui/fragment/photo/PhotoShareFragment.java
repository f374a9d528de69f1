/*
 * Shows one PhotoListFooterAdapterBean: its date, its mood, and its image loaded through the app's
 * image loader. The bean is passed to newInstance, stored by setData before the fragment is
 * attached, and kept only in a field. Tapping the mood area hands the bean to the presenter. Mood
 * events with tag photo_list_fm_mood reach updateMood, which applies them only when the id matches
 * this bean, so several of these fragments can listen at once.
 */
package com.elneno.online.elneno.mvp.ui.fragment.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.base.MySupportFragment;
import com.elneno.online.elneno.di.component.fragment.photo.DaggerPhotoShareComponent;
import com.elneno.online.elneno.di.module.fragment.photo.PhotoShareModule;
import com.elneno.online.elneno.mvp.contract.fragment.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.presenter.fragment.photo.PhotoSharePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One photo with its date and mood; tapping the mood edits it through the presenter, which posts
 * the saved text as "photo_list_fm_mood".
 */
public class PhotoShareFragment extends MySupportFragment<PhotoSharePresenter> implements PhotoShareContract.View {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_mood)
    TextView tvMood;
    /**
     * Read by initData, setMood, updateMood and onViewClicked, so it must be set before any of
     * them runs.
     */
    private PhotoListFooterAdapterBean bean;

    /**
     * The bean is set on the new instance directly, not through arguments.
     */
    public static PhotoShareFragment newInstance(PhotoListFooterAdapterBean bean) {
        PhotoShareFragment fragment = new PhotoShareFragment();
        fragment.setData(bean);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a Dagger component from the app component and a module holding this view, then
        // injects the presenter into this fragment.
        DaggerPhotoShareComponent
                .builder()
                .appComponent(appComponent)
                .photoShareModule(new PhotoShareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_share, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTime.setText(bean.getDate());
        setMood();
        // The bean's local identifier is passed as the image url, and the loader draws the result
        // into img.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader().loadImage(getActivity(), ImageConfigImpl
                .builder()
                .url(bean.getLocal_identifier())
                .imageView(img)
                .build());
    }

    @Override
    public void setData(@Nullable Object data) {
        bean = (PhotoListFooterAdapterBean) data;
    }

    @Override
    public void post(Runnable runnable) {

    }

    private void setMood() {
        String mood = bean.getMood();
        // A null or whitespace-only mood shows as empty text, so "  " shows "" while " ok " is
        // shown untrimmed.
        tvMood.setText(mood != null && !mood.trim().equals("") ? mood : "");
    }

    @OnClick(R.id.rl_mood)
    public void onViewClicked(View view) {
        mPresenter.setMood(bean);
    }

    /**
     * The tag must match the one used by whoever posts the mood, or this method never runs.
     */
    @Subscriber(tag = "photo_list_fm_mood")
    private void updateMood(Object[] idAndMood) {
        // idAndMood is read as [id, mood], with the id compared by equals against this bean's id.
        // The bean is updated even while views are absent. tvMood is null before binding and after
        // unbind, and then only the bean changes, so setMood shows the new mood once initData
        // runs.
        if (bean.getId().equals(idAndMood[0])) {
            bean.setMood((String) idAndMood[1]);
            if (tvMood != null) {
                setMood();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
