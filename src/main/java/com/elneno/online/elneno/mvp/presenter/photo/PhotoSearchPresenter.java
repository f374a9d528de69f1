/*
 * Drives the photo tag search screen. initAdapter builds a horizontal adapter of recommended tags
 * and a vertical adapter of search history. setAdapter fills both from the local database on each
 * resume, while setKeywordSearch fills a caller's adapter with tags matching the typed key.
 * Choosing a tag from any list goes through startActivity, which records the tag in search history
 * and opens PhotoListActivity with flag 5. initAdapter must run before the first resume, because
 * setAdapter uses both adapter fields.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.contract.photo.PhotoSearchContract;
import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoListActivity;
import com.elneno.online.util.SystemUtil.Utils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PhotoSearchPresenter extends BasePresenter<PhotoSearchContract.Model, PhotoSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Result of the latest keyword search, replaced on each call.
     */
    private List<TagBean> tagList;
    private BaseQuickAdapter adapterRecommended;
    private BaseQuickAdapter adapterHistory;

    @Inject
    public PhotoSearchPresenter(PhotoSearchContract.Model model, PhotoSearchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base cleanup, so the presenter keeps none of
        // them once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void setKeywordSearch(String key, BaseQuickAdapter adapter, RecyclerView rvSearchList) {

        // Runs the keywordSearch query built from key against the local database.
        tagList = DBFootPointUtil.getDBFootPointUtil().getTagList(ConstantSQL.getSQL("keywordSearch", key));
        if (tagList.size() > 0) {
            adapter.setNewData(tagList);
            rvSearchList.setVisibility(View.VISIBLE);
        } else {
            // With no match, the adapter is cleared and the list hidden rather than shown empty.
            adapter.setNewData(null);
            rvSearchList.setVisibility(View.GONE);
        }

    }


    public void initAdapter(RecyclerView rvRecommended, RecyclerView rvSearchHistory) {


        DBFootPointUtil dbFootPointUtil=DBFootPointUtil.getDBFootPointUtil();
        // Created with null data; setAdapter supplies the items on resume.
        adapterRecommended = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.rv_itme_btn_1, null) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {
                helper.setText(R.id.text,item.getTag());

                // Only the first item gets a left margin of 20 converted by Utils.getpx. The else
                // branch resets it to 0 because a recycled view may still carry the margin from
                // position 0.
                if (helper.getLayoutPosition() == 0) {

                    Utils.setMargins(helper.getView(R.id.rl), (int) Utils.getpx(mApplication,20), 0, 0, 0);

                } else {
                    Utils.setMargins(helper.getView(R.id.rl), 0, 0, 0, 0);
                }


            }
        };

        rvRecommended.setLayoutManager(new LinearLayoutManager(mAppManager.getCurrentActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvRecommended.setAdapter(adapterRecommended);
        adapterRecommended.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                startActivity((TagBean) adapter.getItem(position));
            }
        });


        adapterHistory = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.photo_search_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {

                helper.setText(R.id.text, item.getTag());

                // Hides the divider under the last row and shows it on every other row.
                if (helper.getLayoutPosition() == getData().size() - 1) {
                    helper.setVisible(R.id.divider, false);
                } else {
                    helper.setVisible(R.id.divider, true);
                }

                helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the entry from stored history first and then from the adapter,
                        // so the database and the list stay in step.
                        dbFootPointUtil.execSQL(ConstantSQL.getSQL("deleteSearchHistory", item.getTagId() + ""));

                        int adapterPosition = helper.getLayoutPosition();
                        remove(adapterPosition);
                        // When the last entry goes, the view is told to hide the delete control.
                        // Otherwise a full refresh rebinds the rows, so the divider check above
                        // hides the divider of the new last row.
                        if (getData().size() == 0) {
                            mRootView.setRlDelete(false);
                        } else {
                            notifyDataSetChanged();
                        }


                    }
                });

                helper.getView(R.id.text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the item at the row's position at click time, so removals made
                        // after binding are taken into account.
                        TagBean tagBean = getData().get(helper.getLayoutPosition());
                        startActivity(tagBean);
                    }
                });

            }
        };

        rvSearchHistory.setLayoutManager(new LinearLayoutManager(mAppManager.getCurrentActivity(), LinearLayoutManager.VERTICAL, false));
        rvSearchHistory.setAdapter(adapterHistory);
    }

    /**
     * Reloads both lists; the searchHistory query runs once for the emptiness test and again for
     * the data.
     */
    private void setAdapter() {

        DBFootPointUtil dbFootPointUtil=DBFootPointUtil.getDBFootPointUtil();
        adapterRecommended.setNewData(dbFootPointUtil.getTagList(ConstantSQL.getSQL("recommendedTag")));
        if (dbFootPointUtil.getTagList(ConstantSQL.getSQL("searchHistory")).size() == 0) {

            // With empty history, only the delete control is hidden; adapterHistory keeps whatever
            // data it held before.
            mRootView.setRlDelete(false);
        } else {
            mRootView.setRlDelete(true);
            adapterHistory.setNewData(dbFootPointUtil.getTagList(ConstantSQL.getSQL("searchHistory")));
        }
    }

    public void startActivity(TagBean bean) {

        // Records the tag in search history before navigating, so the history list includes it
        // when this screen resumes.
        DBFootPointUtil.getDBFootPointUtil().execSQL(ConstantSQL.getSQL("insertSearchHistory", bean.getTagId() + ""));

        Intent intent = new Intent(mAppManager.getCurrentActivity(), PhotoListActivity.class);


        intent.putExtra("tag", bean.getTag());
        intent.putExtra("tagid", bean.getTagId());
        // Flag 5 marks entry from tag search, which PhotoListState maps to the category -1 header
        // query.
        intent.putExtra("flag", 5);


        ArmsUtils.startActivity(intent);
    }

    public void setAdapterPosition(int pos) {

    }

    /**
     * Runs on each ON_RESUME event once this presenter observes the lifecycle, so both lists
     * refresh after returning from the photo list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        setAdapter();
    }

}
