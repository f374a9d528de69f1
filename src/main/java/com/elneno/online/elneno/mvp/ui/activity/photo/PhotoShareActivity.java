/*
 * Shows a snapping pager of photo records, loaded from the local database with a query taken from
 * the launching intent. It opens on the record whose id matches the intent's imgid.
 * mCurrentPosition tracks the page on screen: the snap helper updates it after flings and settled
 * drags, every toolbar and item action reads list at that index, and setTitle refreshes the title
 * and like icon from it. Viewing, sharing, favoriting, tagging, deleting, mood and location
 * actions hand off to other screens or to the presenter. The presenter calls back through
 * setTitle, favorite and setPhotoViewPager.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.systembar.SystemBarHelper;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSP;
import com.elneno.online.elneno.di.component.photo.DaggerPhotoShareComponent;
import com.elneno.online.elneno.di.module.photo.PhotoShareModule;
import com.elneno.online.elneno.mvp.contract.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoSharePresenter;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.elneno.online.elneno.mvp.ui.activity.base.BaseWebActivity;
import com.elneno.online.elneno.mvp.ui.activity.load.LoginActivity;
import com.elneno.online.elneno.mvp.ui.activity.share.PhotoltemActivity;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoShareAdapter;
import com.elneno.online.util.SystemUtil.GPSUtil;
import com.elneno.online.util.SystemUtil.GuidePage;
import com.elneno.online.util.SystemUtil.GuidePageManager;
import com.elneno.online.util.footImg.InfoUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PhotoShareActivity extends BaseActivity<PhotoSharePresenter> implements PhotoShareContract.View {

    /**
     * Actions index this injected list with mCurrentPosition, which is a position in the adapter
     * that setData fills from the same list.
     */
    @Inject
    PhotoShareAdapter adapter;
    @Inject
    List<PhotoShareAdapterBean> list;

    TextView title;
    ImageView img_zuiaiimg;
    RelativeLayout rl_bar;
    ImageView fenxiang;
    LinearLayout ll_btns;
    RecyclerView recyclerView;

    /**
     * Index of the page on screen. Any value used to index list must stay within 0 to list.size()
     * - 1, and setTitle enforces the upper bound.
     */
    private int mCurrentPosition;
    /**
     * Index in list of the photo the screen was opened for. It stays 0 when no record matches
     * imgid.
     */
    private int flagposition;
    private long imgid;
    /**
     * The query text from the intent that loads the records. Tagtitle is the intent's title, which
     * is passed on to the viewer and share screens.
     */
    private String AdapterFootSQL;
    private String Tagtitle;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhotoShareComponent.builder()
                .appComponent(appComponent)
                .photoShareModule(new PhotoShareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SystemBarHelper.setStatusBarDarkMode(this);

        // The adapter is attached to the RecyclerView before setData fills it and scrolls to the
        // opening photo.
        initRecyclerView();

        setData();

        setTitle();
        mCurrentPosition = flagposition;

        initGuidePage();
    }


    private void initRecyclerView() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:

                        // Tapping a photo caches the whole page list on disk under imglist, then
                        // opens the full viewer at the current page. The cast requires the
                        // adapter's data list to be Serializable.
                        List adapterData = adapter.getData();
                        CacheDiskUtils.getInstance().put("imglist", (Serializable) adapterData);
                        Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), PhotoViewActivity.class);
                        intent.putExtra("flagposition", mCurrentPosition);
                        intent.putExtra("titleStr", Tagtitle);
                        intent.putExtra("isIcon", 0);

                        ArmsUtils.startActivity(intent);
                        break;

                    case R.id.locationImg:
                        // The location action puts the current page's coordinates into the query
                        // of a web page, which opens in BaseWebActivity with type 1.
                        PhotoShareAdapterBean bean = (PhotoShareAdapterBean) adapter.getData().get(mCurrentPosition);
                        GPSUtil.gps84_To_Gcj02(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));

                        Intent intentmap = new Intent(PhotoShareActivity.this, BaseWebActivity.class);
                        intentmap.putExtra("title", "导航");
                        String url = "https://app.example/dakaphoto/location.html" + "?lat=" + bean.getLatitude() + "&lng=" + bean.getLongitude();
                        intentmap.putExtra("url", url);
                        intentmap.putExtra("type", 1);

                        Log.e("mapbox地图", "convert: " + url);
                        ArmsUtils.startActivity(intentmap);
                        break;

                    case R.id.rl_mood:
                        mPresenter.setMood(mCurrentPosition);
                        break;
                }
            }
        });




        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Only positions inside the data range are accepted, because the base helper can
                // return RecyclerView.NO_POSITION (-1). With 5 photos, targets 0 to 4 update the
                // page and title; any other value is passed through unchanged.
                int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (targetPosition >= 0 && targetPosition <= adapter.getData().size() - 1) {
                    mCurrentPosition = targetPosition;
                    setTitle();
                }
                return targetPosition;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                // A slow drag ends without a fling: the page it settles on is the current one.
                View snapView = super.findSnapView(layoutManager);
                if (snapView != null) {
                    mCurrentPosition = layoutManager.getPosition(snapView);
                    setTitle();
                }
                return snapView;
            }
        }.attachToRecyclerView(recyclerView);
        adapter.bindToRecyclerView(recyclerView);
    }


    private void setData() {
        // imgid defaults to 0 when absent. AdapterFootSQL and Tagtitle are null if their extras
        // are missing.
        imgid = getIntent().getLongExtra("imgid", 0);
        AdapterFootSQL = getIntent().getStringExtra("AdapterFootSQL");
        Tagtitle = getIntent().getStringExtra("title");

        Timber.e(imgid + "");
        Timber.e(AdapterFootSQL);

        DBFootPointUtil dbFootPointUtil = DBFootPointUtil.getDBFootPointUtil();
        // Results are appended, so list must be empty beforehand for its indexes to start at the
        // query's first row.
        list.addAll(dbFootPointUtil.getPhotoShareList(AdapterFootSQL));
        // The first record whose id equals imgid becomes the start page. For example, ids 10, 12
        // and 15 with imgid 12 give flagposition 1 and a title ending in 2/3.
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getId().equals(imgid)) {
                flagposition = j;
                break;
            }
        }

        adapter.setNewData(list);
        mCurrentPosition = flagposition;
        recyclerView.scrollToPosition(mCurrentPosition);
        setTitle();
    }

    @Override
    public void setPhotoViewPager() {
        // Presenter callback that moves the pager back to mCurrentPosition without changing it.
        recyclerView.scrollToPosition(mCurrentPosition);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    public void onViewClicked(View view) {
        // Every action works on the page that was shown when the button was tapped.
        int position = mCurrentPosition;
        switch (view.getId()) {
            case R.id.fenxiangweizhi:
                String localid = list.get(position).getLocal_identifier();
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Media type 1 is shared as an image and any other value as a video. The stream is
                // a file URI built from the record's local_identifier path.
                if (list.get(position).getMedia_type() == 1) {
                    intent.setType("image/*");
                } else {
                    intent.setType("video/*");
                }
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(localid)));
                startActivity(Intent.createChooser(intent, "分享"));
                break;
            case R.id.zuiai:
                PhotoShareAdapterBean item = list.get(position);
                mPresenter.favorite(item,position);
                break;

            case R.id.biaoqian:
                PhotoShareAdapterBean item2 = list.get(position);
                mPresenter.setCustomPopupWindow(item2);
                break;

            case R.id.shanchu:
                PhotoShareAdapterBean item3 = list.get(position);
                mPresenter.delete(item3,position);
                break;
            case R.id.btn_photo_item_share:
                // Sharing needs a logged-in user; otherwise the login screen opens. The record's
                // path, untaggable flag, tag, coordinates and date, plus the screen title, are
                // copied into a PhotoItemState. That state is stored in the disk cache under
                // PhotoItemState before PhotoltemActivity starts.
                if (InfoUtil.isLogin()) {
                    PhotoShareAdapterBean shareBean = list.get(position);

                    PhotoItemState photoItemState = new PhotoItemState();
                    photoItemState.setImgPath(shareBean.getLocal_identifier());
                    photoItemState.setIsUntaggable(shareBean.getIsUntaggable());
                    photoItemState.setTag(shareBean.getTag());
                    photoItemState.setTitle(Tagtitle);
                    photoItemState.setLatitude(shareBean.getLatitude());
                    photoItemState.setLongitude(shareBean.getLongitude());
                    photoItemState.setTime(shareBean.getDate());

                    CacheDiskUtils.getInstance().put("PhotoItemState", photoItemState);

                    ArmsUtils.startActivity(PhotoltemActivity.class);

                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void favorite(boolean ok) {
        // Only swaps the like icon; it changes no stored favorite state.
        if (ok) {
            img_zuiaiimg.setImageResource(R.mipmap.btn_toolbar_like_checked);
        } else {
            img_zuiaiimg.setImageResource(R.mipmap.btn_toolbar_like_unchecked);
        }
    }

    @Override
    public void setTitle() {
        // After the last photo is deleted, the page shown is the new last one.
        mCurrentPosition = Math.min(mCurrentPosition, list.size() - 1);
        // An is_favorite value of 0 shows the unchecked icon; any other value shows the checked
        // one.
        int isFavorite = list.get(mCurrentPosition).getIs_favorite();
        if (isFavorite == 0) {
            favorite(false);
        } else {  //已收藏则显示选中图标
            favorite(true);
        }
        //标题带图片编号
        title.setText(list.get(mCurrentPosition).getTag() + " " + (mCurrentPosition + 1) + "/" + list.size());
    }


    private void initGuidePage() {
        // The guide overlay appears only while GuidePageManager reports that this tag has not yet
        // been shown.
        if (GuidePageManager.hasNotShowed(this, ConstantSP.GUIDE_PAGE_A_SINGLE_VISIT)) {
            new GuidePage.Builder(this)
                    .setPageTag(ConstantSP.GUIDE_PAGE_A_SINGLE_VISIT)
                    .builder()
                    .apply();
        }
    }

}
