/*
 * Shows the selection actions for the photo list. setPhotoListState stores the shared
 * PhotoListState and calls setState, which enables or greys each button from the selection sizes.
 * Taps go to PhotoListActivity, which does the actual delete, untag and tag work, so the hosting
 * context must be that activity.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;
import com.jess.arms.utils.ArmsUtils;

/**
 * Foot bar of the select mode: delete, untag and tag buttons for the selection, enabled while
 * something is selected.
 */
public class PhotoListFootFootView extends RelativeLayout {

    /**
     * Null until setPhotoListState; setState reads it, so calling setState earlier throws.
     */
    PhotoListState photoListState;
    PhotoListActivity activity;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_untag)
    TextView btnUntag;
    @BindView(R.id.btn_tag)
    TextView btnTag;

    public PhotoListFootFootView(Context context) {
        super(context);
        init(context);
    }

    public PhotoListFootFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoListFootFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PhotoListFootFootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.photo_list_foot_foot_view, this, true);
        ButterKnife.bind(this);
        activity = (PhotoListActivity) context;
    }

    public void setPhotoListState(PhotoListState photoListState) {
        this.photoListState = photoListState;
        setState();
    }

    public void setState() {
        // Delete and untag act on this tag's selection; tagging takes it in flags 1, 2 and 5 and
        // the whole selection otherwise (PhotoListPresenter.tagPhotos).
        boolean page = photoListState.getSelectedPageFootData().size() > 0;
        boolean all = photoListState.getSelectedFootData().size() > 0;
        setButton(btnDelete, page);
        setButton(btnUntag, page);
        // For example, outside flags 1, 2 and 5, with two photos selected under another tag and
        // none under this one, delete and untag are disabled but tag stays enabled; in flag 1 the
        // same case disables all three.
        setButton(btnTag, photoListState.getFlag1orFlag2orFlag5() ? page : all);
    }

    private void setButton(TextView button, boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button also turns grey, so its color shows whether a tap will reach
        // onViewClicked.
        button.setTextColor(ArmsUtils.getColor(getContext(), enabled ? R.color.Black : R.color.Grey));
    }

    @OnClick({R.id.btn_delete, R.id.btn_untag, R.id.btn_tag})
    public void onViewClicked(View view) {
        // Disabled buttons get no clicks, so each case runs only while setState has allowed it.
        switch (view.getId()) {
            case R.id.btn_delete:
                activity.btndelete();
                break;
            case R.id.btn_untag:
                activity.untagPhotos();
                break;
            case R.id.btn_tag:
                activity.setCustomPopupWindow();
                break;
        }
    }
}
