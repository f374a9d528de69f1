/*
 * Binds a grid of date headers (ITEM_T) and photo cells (ITEM_I) that share a three-state flag: 0
 * shows no selection control, 1 shows the unselected state and 2 the selected state. Headers span
 * the full grid width, and each cell is a square a quarter of the screen wide, with its image
 * loaded by the app's image loader. getSelectedData, getYear and isAll only read the current data
 * list; they let callers collect checked photos, build a year index of adapter positions and test
 * whether any header still offers select-all.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoListFootAdapter extends BaseMultiItemQuickAdapter<PhotoListFooterAdapterBean, BaseViewHolder> {
    /**
     * Zero means the width has not yet been read; the first bind fills it and later binds reuse
     * it.
     */
    private int screenWidth;
    private AppComponent appComponent;

    public PhotoListFootAdapter(List<PhotoListFooterAdapterBean> data) {
        super(data);
        addItemType(PhotoListFooterAdapterBean.ITEM_T, R.layout.photo_list_foot_rv_item);
        addItemType(PhotoListFooterAdapterBean.ITEM_I, R.layout.rv_itme_card_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoListFooterAdapterBean item) {
        // Both the width and the component come from mContext, so they are fetched lazily on the
        // first bind and kept.
        if (screenWidth == 0) {
            screenWidth = ArmsUtils.getScreenWidth(mContext);
        }
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        switch (holder.getItemViewType()) {
            case PhotoListFooterAdapterBean.ITEM_T:
                holder.setText(R.id.text1, item.getGroup_date());
                TextView textView2 = holder.getView(R.id.text2);
                // For a header, 0 blanks the label and 1 or 2 show one of the two toggle labels;
                // any other value leaves the text as it is.
                switch (item.getStateFlag()) {
                    case 0:
                        textView2.setText("");
                        break;
                    case 1:
                        textView2.setText("全选");
                        break;
                    case 2:
                        textView2.setText("取消全选");
                        break;
                }
                // The header's label reports as a child click so the caller can toggle the whole
                // date group.
                holder.addOnClickListener(R.id.text2);
                break;
            case PhotoListFooterAdapterBean.ITEM_I:
                RelativeLayout rl = holder.getView(R.id.rl);
                ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
                // Four cells fit across the screen; on a 1080 px wide screen each cell is 270 by
                // 270 px, with integer division dropping any remainder.
                layoutParams.width = screenWidth / 4;
                layoutParams.height = layoutParams.width;
                rl.setLayoutParams(layoutParams);
                ImageView img = holder.getView(R.id.img);
                appComponent.imageLoader().loadImage(mContext, ImageConfigImpl
                        .builder()
                        .imageView(img)
                        .url(item.getLocal_identifier())
                        .build());
                ImageView icon_img = holder.getView(R.id.icon_img);
                switch (item.getStateFlag()) {
                    case 0:
                        icon_img.setImageBitmap(null);
                        break;
                    case 1:
                        icon_img.setImageResource(R.mipmap.btn_img_unselected);
                        break;
                    case 2:
                        icon_img.setImageResource(R.mipmap.btn_img_selected);
                        break;
                }
                // Hiding the button for state 0 keeps a photo with no selection mode from showing
                // an empty tap target.
                if (item.getStateFlag() == 0) {
                    //无状态 隐藏
                    holder.setVisible(R.id.btn_icon_img, false);
                } else {
                    //有状态 显示
                    holder.setVisible(R.id.btn_icon_img, true);
                }
                // The image and the selection button report separately, so opening a photo and
                // toggling its check can be handled differently.
                holder.addOnClickListener(R.id.img).addOnClickListener(R.id.btn_icon_img);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers ITEM_T as a full-span type so headers take a whole row in a grid; the hook
        // below does the same when a holder appears.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, PhotoListFooterAdapterBean.ITEM_T);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, PhotoListFooterAdapterBean.ITEM_T);
    }

    /**
     * Collects, in list order, every photo cell whose state is 2; headers are never included and
     * an empty list gives an empty result.
     */
    public List<PhotoListFooterAdapterBean> getSelectedData() {
        List<PhotoListFooterAdapterBean> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            PhotoListFooterAdapterBean photoListFooterAdapterBean = mData.get(i);
            if (photoListFooterAdapterBean.getItemType() == PhotoListFooterAdapterBean.ITEM_I) {
                if (photoListFooterAdapterBean.getStateFlag() == 2) {
                    list.add(photoListFooterAdapterBean);
                }
            }
        }
        return list;
    }

    /**
     * Returns [year, position] pairs, stored as Integer arrays, for each header whose year differs
     * from the year before it. A header at index 0 records position 0; a later change records i +
     * 1, the cell after that header. With headers at 0 (2020), 5 (2020) and 9 (2019) the result is
     * [[2020, 0], [2019, 10]]. If index 0 is not a header, year starts at 0 and the first header
     * with a nonzero year records its i + 1.
     */
    public List<Object[]> getYear() {
        int year = 0;
        List<Object[]> tally = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            PhotoListFooterAdapterBean item = mData.get(i);
            if (item.getItemType() == PhotoListFooterAdapterBean.ITEM_T) {
                if (i == 0) {
                    year = item.getYear();
                    Integer[] yearAndPosition = new Integer[2];
                    yearAndPosition[0] = year;//年
                    yearAndPosition[1] = 0;//position
                    tally.add(yearAndPosition);
                }
                if (year != item.getYear()) {
                    year = item.getYear();
                    Integer[] yearAndPosition = new Integer[2];
                    yearAndPosition[0] = year;//年
                    yearAndPosition[1] = i + 1;//position
                    tally.add(yearAndPosition);
                }
            }
        }
        return tally;
    }


    /**
     * 是否全部选中
     * 除去没有状态选择的特殊项外
     */
    public int isAll() {
        // Only headers are checked: any header still in state 1 returns 0; otherwise, including an
        // empty list, it returns 1.
        for (int i = 0; i < mData.size(); i++) {
            PhotoListFooterAdapterBean photoListFooterAdapterBean = mData.get(i);
            if (photoListFooterAdapterBean.getItemType() == PhotoListFooterAdapterBean.ITEM_T) {
                if (photoListFooterAdapterBean.getStateFlag() == 1) {
                    return 0;
                }
            }
        }
        return 1;
    }
}
