/*
 * Binds a list of User items to a RecyclerView through DefaultAdapter, using the recycle_list
 * layout for every view type and wrapping each inflated view in a UserItemHolder, which does the
 * per-item binding.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.view.View;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.User;
import com.elneno.online.elneno.mvp.ui.holder.UserItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class UserAdapter extends DefaultAdapter<User> {
    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> getHolder(View v, int viewType) {
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }
}
