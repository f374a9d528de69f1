/*
 * Binds a two-type list in which ITEM0 rows show only a type label, and all other rows show a tag
 * name, a picture count, a selection background and a swipe menu. Selection lives in each bean's
 * selected flag: convert paints it green or white, and setSelectedTagId moves the flag to the
 * first row whose tag id matches. Row and delete-button clicks are reported through the adapter's
 * child-click listener.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.PhotoListHeadtAdapterBean;
import com.jess.arms.utils.ArmsUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class PhotoLisHeadtAdapter extends BaseMultiItemQuickAdapter<PhotoListHeadtAdapterBean, BaseViewHolder> {
    public PhotoLisHeadtAdapter(List<PhotoListHeadtAdapterBean> data) {
        super(data);
        // Each view type is tied to its own layout, so convert can switch on the holder's view
        // type and look up only that layout's ids.
        addItemType(PhotoListHeadtAdapterBean.ITEM0, R.layout.photo_list_headt_rv_item0);
        addItemType(PhotoListHeadtAdapterBean.ITEM1, R.layout.photo_list_headt_rv_item1);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoListHeadtAdapterBean item) {
        switch (holder.getItemViewType()) {
            case PhotoListHeadtAdapterBean.ITEM0:
                holder.setText(R.id.text, item.getType());
                break;
            // The default branch covers ITEM1 and any other type value, so those rows use the
            // ITEM1 ids.
            default:
                holder.setText(R.id.text1, item.getTag_display());
                holder.setText(R.id.text2, item.getPic_count() + "");
                LinearLayout ll = holder.getView(R.id.ll);
                if (item.isSelected()) {
                    ll.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.Green));
                } else {
                    ll.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.White));
                }
                SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeMenuLayout);
                swipeMenuLayout.setSwipeEnable(item.isSwipeEnable());
                // Both the whole row and its delete button report as child clicks, which lets the
                // caller tell selecting a tag from deleting it.
                holder.addOnClickListener(R.id.ll).addOnClickListener(R.id.text_delete);
                break;
        }
    }

    public void setSelectedTagId(int tagId) {
        boolean flag = true;
        for (int i = 0; i < mData.size(); i++) {
            PhotoListHeadtAdapterBean photoListHeadtAdapterBean = mData.get(i);
            // The flag lets only the first match be selected; with tag ids [3, 5, 3] and tagId 3,
            // row 0 is selected and row 2 is cleared if it was selected.
            if (flag && photoListHeadtAdapterBean.getTagId() == tagId) {
                flag = false;
                photoListHeadtAdapterBean.setSelected(true);
                // setData puts the bean back at index i and refreshes that row, so only changed
                // rows rebind.
                setData(i, photoListHeadtAdapterBean);
            } else {
                if (photoListHeadtAdapterBean.isSelected()) {
                    photoListHeadtAdapterBean.setSelected(false);
                    setData(i, photoListHeadtAdapterBean);
                }
            }
        }
    }
}
