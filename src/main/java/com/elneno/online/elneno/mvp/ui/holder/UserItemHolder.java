/*
 * Shows one User in a list row. The constructor looks up the views and the image loader once per
 * holder. setData runs each time the row is bound, sets the login name and starts an avatar load
 * into the same ImageView, so a reused row gets the new user's avatar.
 */
package com.elneno.online.elneno.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.User;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

/**
 * One row of the demo user list: the user's avatar and login name.
 */
public class UserItemHolder extends BaseHolder<User> {
    private final ImageView mAvatar;
    private final TextView mName;
    private final ImageLoader mImageLoader;

    public UserItemHolder(View itemView) {
        super(itemView);
        mAvatar = itemView.findViewById(R.id.iv_avatar);
        mName = itemView.findViewById(R.id.tv_name);
        // The loader comes from the app component reached through the row's context.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader();
    }

    @Override
    public void setData(User data, int position) {
        mName.setText(data.getLogin());
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                .url(data.getAvatarUrl())
                .imageView(mAvatar)
                .build());
    }
}
