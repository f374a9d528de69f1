/*
 * Inflates a single button whose label shows how many photos the shared PhotoListState has
 * selected, and forwards taps to PhotoListActivity.selectedPhotos. setPhotoListState must run
 * before setState, because setState reads that state.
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

/**
 * The "已选照片(n)" button over the photo grid; a tap shows just the selected photos.
 */
public class PhotoListBtnSelectedPhotosView extends RelativeLayout {

    PhotoListState photoListState;
    PhotoListActivity activity;
    @BindView(R.id.btn_selected_photos)
    TextView btnSelectedPhotos;

    public PhotoListBtnSelectedPhotosView(Context context) {
        super(context);
        init(context);
    }

    public PhotoListBtnSelectedPhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoListBtnSelectedPhotosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PhotoListBtnSelectedPhotosView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.photo_list_btn_selected_photos_view, this, true);
        // Binding has to follow the inflate, because btn_selected_photos only exists once the
        // layout is attached to this view.
        ButterKnife.bind(this);
        // The view must be created with a PhotoListActivity context, or this cast throws
        // ClassCastException.
        activity = (PhotoListActivity) context;
    }

    public void setPhotoListState(PhotoListState photoListState) {
        this.photoListState = photoListState;
        setState();
    }

    public void setState() {
        // Counts the whole selection rather than the current tag's part, which
        // PhotoListFootFootView uses for delete and untag.
        btnSelectedPhotos.setText(getContext().getString(R.string.photo_list_selected_photos,
                photoListState.getSelectedFootData().size()));
    }

    @OnClick(R.id.btn_selected_photos)
    public void onViewClicked(View view) {
        activity.selectedPhotos();
    }
}
