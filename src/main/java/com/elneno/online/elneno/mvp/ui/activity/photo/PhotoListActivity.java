/*
 * Shows two full-screen lists stacked inside the container ll: an upper linear list rl1 fed by
 * mAdapterHeader and a lower four-column photo grid rl2 fed by mAdapterFoot. It switches between
 * them by animating ll's scroll offset between 0 and screenHeidth. Intent extras are copied into
 * the injected PhotoListState, which is shared with the three bar views so they all read the same
 * flag, adapterflag and selection lists. initData must fill that state first, because every later
 * setup step branches on it. Taps and long presses are forwarded to the presenter, which calls
 * back into setBarView, setFootBarNavigation and the header-text methods here.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.systembar.SystemBarHelper;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSP;
import com.elneno.online.elneno.di.component.photo.DaggerPhotoListComponent;
import com.elneno.online.elneno.di.module.photo.PhotoListModule;
import com.elneno.online.elneno.mvp.contract.photo.PhotoListContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListPresenter;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;
import com.elneno.online.elneno.mvp.ui.activity.main.MainActivity;
import com.elneno.online.elneno.mvp.ui.activity.map.MapWebActivity;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoLisHeadtAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.ViewHolder;
import com.elneno.online.elneno.mvp.ui.widget.BaseNotificationView;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.elneno.online.util.SystemUtil.GridItemDecoration;
import com.elneno.online.util.SystemUtil.GuidePage;
import com.elneno.online.util.SystemUtil.GuidePageManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import timber.log.Timber;

public class PhotoListActivity extends BaseActivity<PhotoListPresenter> implements PhotoListContract.View {
    @Inject
    PhotoLisHeadtAdapter mAdapterHeader;
    @Inject
    PhotoListFootAdapter mAdapterFoot;
    /**
     * Shared state object. initPhotoListFootHeaderView hands this same reference to the header
     * bar, footer bar and selected-photos button, so a change made here or by the presenter is
     * seen by all of them.
     */
    @Inject
    PhotoListState photoListState;

    @BindView(R.id.rl1)
    RecyclerView rl1;
    @BindView(R.id.rl2)
    RecyclerView rl2;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.btn_to)
    ImageView btn_to;
    @BindView(R.id.notificationView)
    BaseNotificationView notificationView;
    @BindView(R.id.PhotoListFootHeaderView)
    PhotoListFootHeaderView photoListFootHeaderView;
    @BindView(R.id.PhotoListFootFootView)
    PhotoListFootFootView photoListFootFootView;
    @BindView(R.id.RLFoot)
    RelativeLayout RLFoot;
    @BindView(R.id.PhotoListBtnSelectedPhotosView)
    PhotoListBtnSelectedPhotosView photoListBtnSelectedPhotosView;
    @BindView(R.id.tl2)
    TwinklingRefreshLayout tl2;
    @BindView(R.id.tl1)
    TwinklingRefreshLayout tl1;
    /**
     * Copied from MainActivity in initData. It is both the height given to each refresh layout and
     * the scroll offset of ll that shows the lower grid, so the two lists line up exactly one
     * screen apart.
     */
    public static int screenHeidth;//屏幕高度
    private View mAdapterHeaderHeaderView;//适配器Header的headerview
    /**
     * Inflated in initFootAdapter and used as adapter position 0 of the grid.
     * setAdapterHeaderHeaderViewStr and getAdapterHeaderHeaderViewStr read its text views, so they
     * need initFootAdapter to have run first.
     */
    private View mAdapterFootHeaderView;//适配器Foot的headerview

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this view. inject then fills the
        // presenter, both adapters and photoListState through the members injector before initData
        // runs.
        DaggerPhotoListComponent
                .builder()
                .appComponent(appComponent)
                .photoListModule(new PhotoListModule(this))
                .build()
                .inject(this);
    }

    /**
     * 初始化View,如果你不需要使用ViewDataBinding可以让该方法返回0
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_list;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        SystemBarHelper.setStatusBarDarkMode(this);
        //设置屏幕高度
        screenHeidth = MainActivity.screenHeidth;
        // Must come first. scrollToList, initPhotoListFootHeaderView, showRv and the touch
        // listeners all branch on the flag, type and adapterflag values copied here.
        getPhotoListState();
        scrollToList();
        initPhotoListFootHeaderView();
        initAdapterSwitch();
        initHeaderAdapter();
        initFootAdapter();
    }

    private void getPhotoListState() {
        Intent intent = getIntent();
        // A missing int extra falls back to 0 and a missing string extra comes back null, so a
        // bare intent yields flag 0.
        int flag = intent.getIntExtra("flag", 0);
        String tag = intent.getStringExtra("tag");
        int tagId = intent.getIntExtra("tagid", 0);
        String type = intent.getStringExtra("type");
        int type_id = intent.getIntExtra("typeid", 0);
        String tagStr = intent.getStringExtra("tagStr");
        photoListState.setFlag(flag);
        photoListState.setTagId(tagId);
        photoListState.setType(type);
        photoListState.setType_id(type_id);
        photoListState.setTag(tag);
        photoListState.setTagidStr(tagStr);
        // When getFlag1orFlag2orFlag5 is false, the grid starts with adapterflag 1, the mode in
        // which long press is ignored and the footer bar can show. SwitchMode only resets
        // adapterflag to 0 under the opposite condition, so such lists keep the value 1.
        if (!photoListState.getFlag1orFlag2orFlag5()) {
            photoListState.setAdapterflag(1);
        }
        // Logs the filled state at error level so it appears even under strict log filters.
        Timber.e(photoListState.toString());
    }

    private void scrollToList() {
        // Flag 1 opens on the upper list at scroll 0 with the up icon. Any other flag opens
        // scrolled down by screenHeidth onto the grid with the down icon. Each guide page is
        // applied only while GuidePageManager reports its tag as not yet shown.
        if (photoListState.getFlag() == 1) {
            ll.scrollTo(0, 0);
            btn_to.setImageResource(R.mipmap.btn_uptolist);
            if (GuidePageManager.hasNotShowed(this, ConstantSP.GUIDE_PAGE_FOLDER) && !photoListState.getType().equals("类型")) {
                new GuidePage.Builder(this)
                        .setPageTag(ConstantSP.GUIDE_PAGE_FOLDER)
                        .builder()
                        .apply();
            }
        } else {
            btn_to.setImageResource(R.mipmap.btn_downtodetail);
            ll.scrollTo(0, screenHeidth);
            if (GuidePageManager.hasNotShowed(this, ConstantSP.GUIDE_PAGE_THE_LIST_INTERFACE)) {
                new GuidePage.Builder(this)
                        .setPageTag(ConstantSP.GUIDE_PAGE_THE_LIST_INTERFACE)
                        .builder()
                        .apply();
            }
            // The selected-photos guide is offered on first entry for every flag except 1 and 2.
            if (photoListState.getFlag() != 2) {
                if (GuidePageManager.hasNotShowed(this, ConstantSP.GUIDE_PAGE_SELECTED_PHOTOS)) {
                    new GuidePage.Builder(this)
                            .setPageTag(ConstantSP.GUIDE_PAGE_SELECTED_PHOTOS)
                            .builder()
                            .apply();
                }
            }
        }
    }

    /**
     * 初始化Foot适配器
     */
    private void initFootAdapter() {
        // Four columns. This must match the 4 returned for ITEM_T rows in getSpanSize, or title
        // rows would not fill a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rl2.setLayoutManager(gridLayoutManager);
        rl2.setAdapter(mAdapterFoot);
        //非选择模式下长按切换为选择模式
        rl2.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Created once per listener and reused for every event fed to it.
            private GestureDetector mGestureDetector = new GestureDetector(rl2.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    SwitchMode();
                    if (GuidePageManager.hasNotShowed(PhotoListActivity.this, ConstantSP.GUIDE_PAGE_SELECTED_PHOTOS)) {
                        new GuidePage.Builder(PhotoListActivity.this)
                                .setPageTag(ConstantSP.GUIDE_PAGE_SELECTED_PHOTOS)
                                .builder()
                                .apply();
                    }
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {

                // Events reach the detector only while adapterflag is 0, so a long press switches
                // into selection mode but never switches back out.
                if (photoListState.getAdapterflag() == 0) {
                    mGestureDetector.onTouchEvent(ev);
                }
                return false;
            }
        });
        mAdapterFoot.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // ITEM_T items fill the whole 4-column row. It is the same type given to
                // PinnedHeaderItemDecoration.Builder(ITEM_T), so those rows pin. Every other type takes
                // one cell.
                int itemType = mAdapterFoot.getItem(i).getItemType();
                if (itemType == PhotoListFooterAdapterBean.ITEM_I) {
                    return 1;
                } else {
                    if (itemType == PhotoListFooterAdapterBean.ITEM_T) {
                        return 4;
                    } else {
                        return 1;
                    }
                }
            }
        });
        // With a null parent, the attachToRoot argument has no effect and the inflated root view
        // is returned.
        mAdapterFootHeaderView = LayoutInflater.from(this).inflate(R.layout.base_page_header2, null, true);
        // The header occupies adapter position 0. That is why the item decoration reads data at
        // itemPosition - 1 and the pinned-header click passes position - 1.
        mAdapterFoot.setHeaderView(mAdapterFootHeaderView);
        // Each child id maps to one presenter call: the image opens the photo, the title toggles
        // its whole group, and the corner icon toggles one photo.
        mAdapterFoot.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.img://点击进入
                        mPresenter.onItemClickFootImg(i, view);
                        break;
                    case R.id.text2://点击按照里程选中、取消选中
                        mPresenter.onItemClickFootTitle(i);
                        break;
                    case R.id.btn_icon_img://点击图片左上角，选中、取消选中
                        mPresenter.onItemClickFootImgIcon(i);
                        break;
                }
            }
        });
        // Draws 15-pixel white gaps only on the sides flagged true in the returned left, top,
        // right, bottom array. The header at position 0 and every non-ITEM_I row get no gaps.
        rl2.addItemDecoration(new GridItemDecoration(this, 15, ArmsUtils.getColor(this, R.color.White)) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                boolean[] itemSides = {false, false, false, false};//left、top、right、bottom
                if (itemPosition != 0) {
                    //headView占一个位置
                    MultiItemEntity multiItemEntity = mAdapterFoot.getData().get(itemPosition - 1);
                    if (multiItemEntity.getItemType() == PhotoListFooterAdapterBean.ITEM_I) {
                        int num = ((PhotoListFooterAdapterBean) multiItemEntity).getTypeNum();
                        // The item's typeNum modulo 4 picks the sides. For example, typeNum 8
                        // gives 0, so top and right. typeNum 5 gives 1, so left, top and right.
                        // typeNum 7 gives 3, so left and top.
                        switch (num % 4) {
                            case 0:
                                itemSides[1] = true;
                                itemSides[2] = true;
                                break;
                            case 1:
                                itemSides[0] = true;
                                itemSides[1] = true;
                                itemSides[2] = true;
                                break;
                            case 2:
                                itemSides[0] = true;
                                itemSides[1] = true;
                                itemSides[2] = true;
                                break;
                            case 3:
                                itemSides[0] = true;
                                itemSides[1] = true;
                                break;
                        }
                    }
                }
                return itemSides;
            }
        });
        // A pinned title is reported with its adapter position, which counts the header view.
        // Subtracting 1 gives the same index that a click on an in-grid title passes to
        // onItemClickFootTitle.
        OnHeaderClickAdapter myAdapter = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View sticky, int id, int position) {
                switch (id) {
                    case R.id.text2:
                        mPresenter.onItemClickFootTitle(position - 1);//移动position
                        break;
                }
            }
        };
        // ITEM_T rows stick to the top of rl2 while scrolling. Only clicks on their text2 child
        // are reported, and they go through myAdapter.
        rl2.addItemDecoration(new PinnedHeaderItemDecoration.Builder(PhotoListFooterAdapterBean.ITEM_T)
                .disableHeaderClick(false)
                .setClickIds(R.id.text2)
                .setHeaderClickListener(myAdapter)
                .create());
    }


    /**
     * 初始化header适配器
     */
    private void initHeaderAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Sets up the upper list.
        rl1.setAdapter(mAdapterHeader);
        rl1.setLayoutManager(linearLayoutManager);
        // A plain white View serves as the upper list's header.
        mAdapterHeaderHeaderView = new View(this);
        mAdapterHeaderHeaderView.setBackgroundColor(Color.WHITE);
        mAdapterHeader.setHeaderView(mAdapterHeaderHeaderView);
        // text_delete removes the tag at that index through the presenter. Tapping the row
        // container ll opens that entry.
        mAdapterHeader.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.text_delete://删除标签
                        mPresenter.removeTag(i);
                        break;
                    case R.id.ll://进入列表
                        mPresenter.onItemClickHeader(i);
                        break;
                }
            }
        });
    }

    /**
     * 初始化适配器开关动画
     */
    private void initAdapterSwitch() {
        // Both refresh layouts are sized to one screen height, so scrolling ll by screenHeidth
        // shows exactly the other list.
        ViewGroup.LayoutParams para = tl1.getLayoutParams();
        para.height = screenHeidth;
        tl1.setLayoutParams(para);
        ViewGroup.LayoutParams para2 = tl2.getLayoutParams();
        para2.height = screenHeidth;
        tl2.setLayoutParams(para2);
        tl1.setOnRefreshListener(new RefreshListenerAdapter() {//上拉足够距离后切换到下方列表
            // Set on any pull-up and cleared when a switch fires. A release without a preceding
            // pull does nothing, and only one switch happens per pull.
            private boolean flag = false;//如果没有上拉过程，则不执行

            @Override
            public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullUpReleasing(refreshLayout, fraction);
                // The switch needs more than 0.4 of the pull distance. For example, releasing at
                // fraction 0.5 after pulling moves to the grid, but releasing at 0.3 leaves the
                // view where it is.
                if (fraction > 0.4 && flag) {
                    flag = false;
                    showRv(2);
                }
            }

            @Override
            public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingUp(refreshLayout, fraction);
                flag = true;
            }
        });

        tl2.setOnRefreshListener(new RefreshListenerAdapter() {//下拉足够距离后切换到上方列表
            // Same gesture rule as tl1, mirrored: a pull-down on the grid past 0.4 returns to the
            // upper list.
            private boolean flag = false;

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
                flag = true;
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullDownReleasing(refreshLayout, fraction);
                if (fraction > 0.4 && flag) {
                    flag = false;
                    showRv(1);
                }
            }
        });
    }

    /**
     * 设置Foot适配器headerHeader的点击选择观看地图 展示所选标签 观看地图
     *
     * @param title
     */
    @Override
    public void setAdapterHeaderHeaderViewStr(String title, final String tagid) {
        // Writes the grid header title. The map label text is empty when type_id is 11 and shows
        // 地图 otherwise. The click listener is attached in both cases. tagid is final so the
        // listener can capture it for the MapWebActivity intent.
        TextView textView = ViewHolder.get(mAdapterFootHeaderView, R.id.text);
        textView.setText(title);
        TextView textmap = ViewHolder.get(mAdapterFootHeaderView, R.id.textmap);
        if (photoListState.getType_id() == 11) {
            textmap.setText("");
        } else {
            textmap.setText("地图");
        }
        textmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhotoListActivity.this, MapWebActivity.class);
                intent.putExtra("flag", "tag");
                intent.putExtra("id", tagid);
                ArmsUtils.startActivity(intent);
            }
        });
    }

    /**
     * 获取Foot适配器headerHeader的点击选择观看地图 展示所选标签
     *
     * @return
     */
    @Override
    public String getAdapterHeaderHeaderViewStr() {
        TextView textView = ViewHolder.get(mAdapterFootHeaderView, R.id.text);
        // Returns whatever title was last written. showRv and setBarView compare it with 已选照片 to
        // keep the selected-photos button hidden while that title is shown.
        return textView.getText().toString();
    }

    /**
     * @param flag 1 滚动到上方列表
     *             2 滚动到下方照片列表
     */
    @Override
    public void showRv(int flag) {
        // The folder guide is tied to moving up, and is skipped when type equals 类型. The
        // list-interface guide is tied to moving down, and only for flag-1 screens, because other
        // flags already offered it in scrollToList.
        if (GuidePageManager.hasNotShowed(this, ConstantSP.GUIDE_PAGE_FOLDER) && flag == 1 && !"类型".equals(photoListState.getType())) {
            new GuidePage.Builder(this)
                    .setPageTag(ConstantSP.GUIDE_PAGE_FOLDER)
                    .builder()
                    .apply();
        }

        if (GuidePageManager.hasNotShowed(this, ConstantSP.GUIDE_PAGE_THE_LIST_INTERFACE) && flag == 2) {
            if (photoListState.getFlag() == 1) {
                new GuidePage.Builder(this)
                        .setPageTag(ConstantSP.GUIDE_PAGE_THE_LIST_INTERFACE)
                        .builder()
                        .apply();
            }
        }

        // The icon makes one full 300 ms linear turn about its own centre. Each branch swaps the
        // icon image only in onAnimationEnd, so the new arrow appears after the spin.
        RotateAnimation r = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//以按钮自身中心为基准点旋转

        r.setInterpolator(new LinearInterpolator());

        r.setDuration(300);
        r.setRepeatCount(0);
        final ValueAnimator valueAnimator;
        // Flag 1 animates the scroll from screenHeidth down to 0 and hides both grid bars. Any
        // other value scrolls from 0 to screenHeidth and shows the header bar.
        if (flag == 1) {
            r.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btn_to.setImageResource(R.mipmap.btn_uptolist);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            valueAnimator = ValueAnimator.ofInt(screenHeidth, 0);
            photoListFootHeaderView.setVisibility(View.GONE);
            photoListFootFootView.setVisibility(View.GONE);
        } else {
            r.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btn_to.setImageResource(R.mipmap.btn_downtodetail);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            valueAnimator = ValueAnimator.ofInt(0, screenHeidth);
            photoListFootHeaderView.setVisibility(View.VISIBLE);
            // The footer bar and the selected-photos button are adjusted only when adapterflag is
            // 1. Flags 4 and 6 never show the footer bar there, and the button needs at least one
            // selected photo.
            if (photoListState.getAdapterflag() == 1) {
                if (photoListState.getFlag() == 4 || photoListState.getFlag() == 6) {
                    photoListFootFootView.setVisibility(View.GONE);
                } else {
                    photoListFootFootView.setVisibility(View.VISIBLE);
                }
                if (photoListState.getSelectedFootData().size() > 0 && !getAdapterHeaderHeaderViewStr().equals("已选照片")) {
                    photoListBtnSelectedPhotosView.setVisibility(View.VISIBLE);
                } else {
                    photoListBtnSelectedPhotosView.setVisibility(View.GONE);
                }
            }
        }

        // Same 300 ms as the icon rotation, so the scroll and the spin finish together.
        valueAnimator.setDuration(300);// 设置动画运行的时长
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame scrolls ll straight to the interpolated offset. For example, halfway
                // through a downward move, ll sits at about screenHeidth / 2.
                int height = (Integer) animation.getAnimatedValue();
                ll.scrollTo(0, height);
            }
        });
        valueAnimator.start();//启动动画
        btn_to.startAnimation(r);//启动动画
    }


    @OnClick({R.id.btn_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to://在上下两个列表之间切换
                // Only an exact offset of screenHeidth counts as being on the grid. Any other
                // offset, including one taken mid-animation, sends the view down.
                if (ll.getScrollY() == screenHeidth) {
                    showRv(1);
                } else {
                    showRv(2);
                }
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 长按切换选择模式
     */
    @Override
    public void SwitchMode() {
        // Both selection lists are emptied before the mode flips, so no selection carries over in
        // either direction.
        photoListState.getSelectedPageFootData().clear();
        photoListState.getSelectedFootData().clear();
        if (photoListState.getAdapterflag() == 0) {
            photoListState.setAdapterflag(1);
            photoListFootFootView.setVisibility(View.VISIBLE);
            photoListFootFootView.setState();
            photoListFootHeaderView.setState();
            isAllselectedPhotos(1);
        } else {
            // Leaving selection mode resets adapterflag to 0 only for lists where
            // getFlag1orFlag2orFlag5 is true. Flag-3 screens keep their footer bar visible, and
            // both adapters are reloaded through the presenter.
            if (photoListState.getFlag1orFlag2orFlag5()) {
                photoListState.setAdapterflag(0);
            }
            if (photoListState.getFlag() != 3) {
                photoListFootFootView.setVisibility(View.GONE);
            }
            photoListFootHeaderView.setState();
            isAllselectedPhotos(0);
            mPresenter.setmAdapterHeaderData();
            mPresenter.setmAdapterFootData();
        }
    }

    /**
     * Needs getPhotoListState to have run, because the bar views keep the state reference given
     * here. Initially the footer bar shows only for flag 3, and the header bar is hidden for flag
     * 1 since that screen opens on the upper list.
     */
    public void initPhotoListFootHeaderView() {
        photoListFootHeaderView.setPhotoListState(photoListState);
        photoListFootHeaderView.setAdapter(mAdapterFoot);
        photoListFootFootView.setPhotoListState(photoListState);
        photoListBtnSelectedPhotosView.setPhotoListState(photoListState);
        if (photoListState.getFlag() == 3) {
            photoListFootFootView.setVisibility(View.VISIBLE);
        } else {
            photoListFootFootView.setVisibility(View.GONE);
        }
        if (photoListState.getFlag() == 1) {
            photoListFootHeaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFootBarNavigation() {
        // The year navigation is bound to rl2 only for lists where getFlag1orFlag2orFlag5 is true.
        if (photoListState.getFlag1orFlag2orFlag5()) {
            photoListFootHeaderView.setRecyclerView(rl2);
            photoListFootHeaderView.setList(mAdapterFoot.getYear());
        }
    }

    @Override
    public void setBarView() {
        //是否全选了？
        photoListState.setIsAllChoose(mAdapterFoot.isAll());
        photoListFootFootView.setState();
        photoListFootHeaderView.setState();
        //对adapterHeader的headerview处理数据
        if (photoListState.getSelectedFootData().size() > 0 && !getAdapterHeaderHeaderViewStr().equals("已选照片")) {
            photoListBtnSelectedPhotosView.setVisibility(View.VISIBLE);
        } else {
            photoListBtnSelectedPhotosView.setVisibility(View.GONE);
        }
        photoListBtnSelectedPhotosView.setState();
    }

    public void btndelete() {
        mPresenter.delete();
    }

    @Override
    public void showLoading() {
        // Loading and hiding go through the static LogingPoPupWindow.
        LogingPoPupWindow.show(this);
    }

    @Override
    public void hideLoading() {
        LogingPoPupWindow.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * 全选
     */
    public void isAllselectedPhotos(int flag) {
        mPresenter.isAllselectedPhotos(flag);
    }


    /**
     * 创建自定义PopupWindow
     */
    public void setCustomPopupWindow() {
        mPresenter.setCustomPopupWindow();
    }

    /**
     * 已选照片
     */
    public void selectedPhotos() {
        // Scrolls down to the grid first unless it is already at exactly screenHeidth, then lets
        // the presenter load the selection.
        if (ll.getScrollY() != screenHeidth) {
            showRv(2);
        }
        mPresenter.selectedPhotos();
    }

    public void untagPhotos() {
        mPresenter.untagPhotos();
    }

    public void tagPhotos() {
        mPresenter.tagPhotos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both adapters are reloaded every time the activity resumes, so returning from a detail
        // or map screen shows current data.
        mPresenter.setmAdapterHeaderData();
        mPresenter.setmAdapterFootData();
    }

    @Override
    public void setNotificationView() {
        // Makes the notification view visible. Its 返回 button finishes this activity.
        notificationView.setVisibility(View.VISIBLE);
        notificationView.setConfig(new BaseNotificationView.Config.Builder()
                .btnStr("返回")
                .call(new BaseNotificationView.Callback() {
                    @Override
                    public void callback() {
                        finish();
                    }
                })
                .setTitle("叮咚，全部整理完毕！")
                .setImgid(R.mipmap.classify_no_photo)
                .builder());

    }
}
