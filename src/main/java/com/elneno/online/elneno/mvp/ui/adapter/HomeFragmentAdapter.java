/*
 * A sectioned grid for the home screen built on a multi-type quick adapter. Each row type maps to
 * its own layout. T rows are section headers that expand or collapse their children when tapped.
 * S, M and L rows show an image card with a tag and a photo count. Every row's rl container height
 * is set from the item's style string. The set of collapsed sections is saved as a JSON map in
 * SharedPreferences, keyed by type id, so folding state can be read back from there.
 */
package com.elneno.online.elneno.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSP;
import com.elneno.online.elneno.mvp.model.entity.HomeFragmentAdapterBean;
import com.elneno.online.util.SystemUtil.Utils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class HomeFragmentAdapter extends BaseMultiItemQuickAdapter<HomeFragmentAdapterBean, BaseViewHolder> {
    // 在构造方法中，我们需要为每一种itemType指定一个对应的layout
    public HomeFragmentAdapter(List<HomeFragmentAdapterBean> data) {
        super(data);
        // 不同的type，对应不同的布局
        addItemType(HomeFragmentAdapterBean.ITEM_T, R.layout.base_section_eader1);//分类
        // S rows use the circular card layout, M rows the classification card and L rows the place
        // card.
        addItemType(HomeFragmentAdapterBean.ITEM_S, R.layout.rv_itme_card_circular);
        addItemType(HomeFragmentAdapterBean.ITEM_M, R.layout.rv_itme_card_classification1);
        addItemType(HomeFragmentAdapterBean.ITEM_L, R.layout.rv_itme_card_place1);
    }
    /**
     * Fetched from the context on the first convert call and reused after that; it supplies both
     * the image loader and the Gson instance used by the save methods.
     */
    private AppComponent appComponent;
    @Override
    protected void convert(BaseViewHolder helper, HomeFragmentAdapterBean item) {
        // Every layout registered in the constructor must contain a RelativeLayout with id rl,
        // because each row is sized through it.
        final RelativeLayout view = helper.getView(R.id.rl);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(appComponent==null)
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        // The style string picks the row height before conversion by Utils.getpx: "s" gives 72,
        // "m" gives 105, "l" gives 204, and any other value gives 82. This runs for header rows
        // too.
        switch (item.getStyle()) {
            case "s":
                layoutParams.height = (int) Utils.getpx(mContext, 72);
                view.setLayoutParams(layoutParams);
                break;
            case "m":
                layoutParams.height = (int) Utils.getpx(mContext, 105);
                view.setLayoutParams(layoutParams);
                break;
            case "l":
                layoutParams.height = (int) Utils.getpx(mContext, 204);
                view.setLayoutParams(layoutParams);
                break;
            default:
                layoutParams.height = (int) Utils.getpx(mContext, 82);

                view.setLayoutParams(layoutParams);

        }
        // The view type chosen by the registered mapping decides which fields are filled in.
        switch (helper.getItemViewType()) {
            case HomeFragmentAdapterBean.ITEM_T:
                // Adding "" turns a null type or type info into the text "null", not an empty
                // label.
                helper.setText(R.id.text1, item.getType() + "");
                helper.setText(R.id.text2, item.getTypeInfo() + "");
                if(item.getIs_more()==0){
                    helper.setText(R.id.text3, "");//有更多  显示 “更多”  无更多 显示""
                }else{
                    helper.setText(R.id.text3, "更多");//有更多  显示 “更多”  无更多 显示""
                }
                if (item.getType_id() == 11)
                    helper.setText(R.id.text4, "");//type_id 为 11 时为空，其它显示"地图"
                else
                    helper.setText(R.id.text4, "地图");
                // Clicks on "more" and "map" go to the adapter's child-click listener, apart from
                // the header's own tap below.
                helper.addOnClickListener(R.id.text3).addOnClickListener(R.id.text4);//分类点击更多或地图
                //给父布局添加点击事件
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing earlier sections moves this row.
                        int pos = helper.getAdapterPosition();
                        // The item's expanded flag picks the action, and the saved map is updated
                        // to match: a collapse adds the id, and an expand removes it.
                        if (item.isExpanded()) {
                            collapse(pos);//折叠
                            collapseSP(item);
                        } else {
                            expand(pos);//展开
                            expandSP(item);
                        }
                    }
                });
                break;
            case HomeFragmentAdapterBean.ITEM_S://图片圆型
                helper.setText(R.id.text1, item.getTag());
                helper.setText(R.id.text2, item.getPic_count() + "");
                ImageView imageView = helper.getView(R.id.img);
                // Only S rows ask the image loader to crop the picture to a circle.
                appComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                        .imageView(imageView)
                        .isCircle(true)
                        .url(item.getLocal_identifier())
                        .build());
                //给item里的小部件添加点击事件
                helper.addOnClickListener(R.id.rl);
                break;
            case HomeFragmentAdapterBean.ITEM_M://分类图片
                helper.setText(R.id.text1, item.getTag());
                helper.setText(R.id.text2, item.getPic_count() + "");
                ImageView imageView1 = helper.getView(R.id.img);
                appComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                        .imageView(imageView1)
                        .url(item.getLocal_identifier())
                        .build());
                //给item里的小部件添加点击事件
                helper.addOnClickListener(R.id.rl);
                break;
            case HomeFragmentAdapterBean.ITEM_L://地点图片
                helper.setText(R.id.text1, item.getTag());
                helper.setText(R.id.text2, item.getPic_count() + "");
                ImageView imageView2 = helper.getView(R.id.img);
                appComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                        .imageView(imageView2)
                        .url(item.getLocal_identifier())
                        .build());
                //给item里的小部件添加点击事件
                helper.addOnClickListener(R.id.rl);
                break;
        }
    }

    /**
     * 每次折叠主页按钮 保存 折叠更信息
     */
    private void collapseSP(HomeFragmentAdapterBean item) {
        // Reads the saved map, or starts with an empty one when nothing is stored, adds this
        // section's id, and writes the whole map back.
        Gson gson = appComponent.gson();
        String spInfo = SPUtils.getInstance().getString(ConstantSP.HOMEFRAGMENT_FOLDING, "");
        Map<String, String> data = new HashMap<>();
        if (!StringUtils.isEmpty(spInfo)) {
            // A stored "{}" parses into an empty map; the put below then still works.
            data = gson.fromJson(spInfo, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        Timber.e("1  collapseSP  "+spInfo);
        // The id is both key and value, so type id 7 turns an empty store into {"7":"7"}.
        // Collapsing the same section twice leaves one entry.
        data.put(item.getType_id() + "", item.getType_id() + "");
        Timber.e("2  collapseSP  "+gson.toJson(data));
        SPUtils.getInstance().put(ConstantSP.HOMEFRAGMENT_FOLDING, gson.toJson(data));
    }

    /**
     * 每次展开主页按钮 保存 展开更信息
     */
    private void expandSP(HomeFragmentAdapterBean item) {
        Gson gson = appComponent.gson();
        String spInfo = SPUtils.getInstance().getString(ConstantSP.HOMEFRAGMENT_FOLDING, "");
        Map<String, String> data = new HashMap<>();
        if (!StringUtils.isEmpty(spInfo)) {
            data = gson.fromJson(spInfo, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        Timber.e("1  expandSP  "+spInfo);
        // Removes the section's id from the stored map. With {"7":"7"} saved, expanding section 7
        // writes back {}. An id that is not present leaves the map unchanged.
        data.remove(item.getType_id() + "");
        Timber.e("2  expandSP  "+gson.toJson(data));
        // The map is saved again even when nothing was removed, so an absent key ends up stored as
        // "{}".
        SPUtils.getInstance().put(ConstantSP.HOMEFRAGMENT_FOLDING,gson.toJson(data));
    }

}
