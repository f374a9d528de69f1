/*
 * Shows the home screen: a 12-column grid of photo groups read from the local database, with a
 * header, a footer and a title bar that slides away while the list scrolls down. On every resume,
 * setAdapter groups consecutive database rows by type id into expandable parents and expands them
 * all. It then collapses again the groups whose type id is in the folding state saved in
 * SharedPreferences. It relies on initData having attached the injected adapter, the span lookup,
 * the child-click routing and the header. Clicks open PhotoListActivity with a flag naming the
 * entry point used, or open the map, settings or search screens.
 */
package com.elneno.online.elneno.mvp.ui.fragment.home;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSP;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.app.base.MySupportFragment;
import com.elneno.online.elneno.di.component.fragment.home.DaggerHomeComponent;
import com.elneno.online.elneno.di.module.fragment.home.HomeModule;
import com.elneno.online.elneno.mvp.contract.fragment.home.HomeContract;
import com.elneno.online.elneno.mvp.model.entity.HomeFragmentAdapterBean;
import com.elneno.online.elneno.mvp.presenter.fragment.home.HomePresenter;
import com.elneno.online.elneno.mvp.ui.activity.map.MapWebActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoListActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoSearchActivity;
import com.elneno.online.elneno.mvp.ui.activity.set.SetActivity;
import com.elneno.online.elneno.mvp.ui.adapter.HomeFragmentAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.ViewHolder;
import com.elneno.online.util.SystemUtil.GridItemDecoration;
import com.elneno.online.util.SystemUtil.Utils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import timber.log.Timber;

public class HomeFragment extends MySupportFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Supplied by Dagger in setupFragmentComponent; initData, setAdapter and setHeader all use it,
     * so injection has to happen before them.
     */
    @Inject
    HomeFragmentAdapter mAdapter;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * The title animation that is running, kept so that a new show or hide can cancel it first.
     */
    private ValueAnimator valueAnimator;
    /**
     * Distance in pixels that the title bar scrolls, taken from Utils.getpx for 44 and set once in
     * initData.
     */
    private float titlehigh;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titlehigh = Utils.getpx(getActivity(), 44);
        // Twelve spans let a row hold four, three or two cards; see the span lookup below.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 12);
        recyclerView.setLayoutManager(manager);
        int color = getResources().getColor(R.color.white);
        // Spacing comes from Utils.getpx for 12, painted in white; the override gives the item at
        // position 0 no offsets, and every other item offsets on the left, top and right but never
        // the bottom.
        recyclerView.addItemDecoration(new GridItemDecoration(getActivity(), Utils.getpx(getActivity(), 12), color) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                boolean[] isBooleans = {false, false, false, false};
                //左上右下
                //开头没有 除开头以外有
                if (itemPosition != 0) {
                    isBooleans[0] = true;
                    isBooleans[1] = true;
                    isBooleans[2] = true;
                }
                return isBooleans;
            }
        });
        recyclerView.setAdapter(mAdapter);

        // flag holds whether the title is shown and starts true, so setRl_title runs only when the
        // wanted state changes: the first downward scroll (dy = 10) hides the title and sets flag
        // to false, and later downward scrolls do nothing until an upward scroll or reaching the
        // top shows it again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int tempY;
            private boolean flag = true; //一个标志，用于表示你当前有没有看过这个滚动过程，用于避免多次执行同一个动画
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY = dy;
                // showTitle is true only when not scrolling down, and either scrolling up or
                // already at the top.
                boolean showTitle = true;
                if (recyclerView.canScrollVertically(-1) && dy >= 0) {
                    showTitle = false;
                }
                //顶部展示    列表往下滚  1显示   -1下滚
                if (dy > 0) {
                    showTitle = false;
                }
                if (flag != showTitle) {
                    setRl_title(showTitle);
                    flag = !flag;
                }
            }

        });
        // Each row's width out of 12: style s takes 3 (four per row), m takes 4 (three), l takes 6
        // (two), and any other style, including the empty style given to group parents, takes the
        // whole row.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                HomeFragmentAdapterBean item = mAdapter.getItem(position);
                String style = item.getStyle();
                int spanSize = 12;
                switch (style) {
                    case "s":
                        spanSize = 3;
                        break;
                    case "m":
                        spanSize = 4;
                        break;
                    case "l":
                        spanSize = 6;
                        break;
                }
                return spanSize;
            }
        });

        // The date text opens PhotoListActivity with flag 1 and the trip row with flag 2, both
        // passing the item's tag and type ids, while text4 opens the map for the item's type id
        // passed as a string.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeFragmentAdapterBean bean = (HomeFragmentAdapterBean) adapter.getItem(position);
                Intent intent = new Intent(getContext(), PhotoListActivity.class);
                switch (view.getId()) {
                    //跳转日期
                    case R.id.text3:
                        intent.putExtra("flag", 1);
                        intent.putExtra("tag", bean.getTag());
                        intent.putExtra("tagid", bean.getTagid());
                        intent.putExtra("type", bean.getType());
                        intent.putExtra("typeid", bean.getType_id());
                        ArmsUtils.startActivity(intent);
                        break;
                    //跳转旅程
                    case R.id.rl:
                        intent.putExtra("flag", 2);
                        intent.putExtra("tag", bean.getTag());
                        intent.putExtra("tagid", bean.getTagid());
                        intent.putExtra("type", bean.getType());
                        intent.putExtra("typeid", bean.getType_id());
                        ArmsUtils.startActivity(intent);
                        break;
                    //跳转地图
                    case R.id.text4:
                        Intent intent1 = new Intent(getContext(), MapWebActivity.class);
                        intent1.putExtra("flag", "type");
                        intent1.putExtra("id", "" + bean.getType_id());
                        ArmsUtils.startActivity(intent1);
                        break;
                }

            }
        });

        // Adds one header and a footer after the adapter is attached; the collapse step in
        // setAdapter counts on there being exactly one header.
        setHeader();

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Reloads from the database on every resume, so changes made on other screens show when the
     * user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        setAdapter();
    }

    public void setAdapter() {
        List<HomeFragmentAdapterBean> homeFragmentData = DBFootPointUtil.getDBFootPointUtil().getHomeFragmentData(ConstantSQL.getSQL("homeQuery"));
        // Rows arrive flat from the homeQuery SQL and are grouped by runs of equal type id: each
        // run gets, as its parent, a copy of its first row with an empty style, and every row of
        // the run becomes a child.
        List<HomeFragmentAdapterBean> data = new ArrayList<>();
        HomeFragmentAdapterBean parent = null;
        HomeFragmentAdapterBean child = null;
        for (int i = 0; i < homeFragmentData.size(); i++) {
            child = homeFragmentData.get(i);
            // Example: type ids 5, 5, 7 give a parent for 5 holding both of its rows and a parent
            // for 7 holding one; ids 5, 7, 5 give three parents, since only neighbouring rows are
            // merged. An empty result leaves data empty.
            if (i == 0) {
                parent = child.copy();
                parent.setStyle("");
            }
            // At i == 0 the parent was just copied from child, so the first row always joins the
            // first group.
            if (parent.getType_id() == child.getType_id()) {
                parent.addSubItem(child);
            } else {
                data.add(parent);
                parent = child.copy();
                parent.setStyle("");
                parent.addSubItem(child);
            }
            // The last group is added only here, because the else branch adds a group only when
            // the next one begins.
            if (i == homeFragmentData.size() - 1) {
                data.add(parent);
            }
        }
        mAdapter.setNewData(data);
        // expandAll puts every parent's children into the adapter's flat data, which the collapse
        // loop below then walks.
        mAdapter.expandAll();


        Gson mgson = ArmsUtils.obtainAppComponentFromContext(getActivity()).gson();
        // The saved state is a JSON map of strings; only its values are used, each compared with a
        // parent's type id as text, and a missing or empty string collapses nothing.
        String homeFragment_folding = SPUtils.getInstance().getString(ConstantSP.HOMEFRAGMENT_FOLDING, "");
        Map<String, String> parseHashMap = StringUtils.isEmpty(homeFragment_folding) ?
                new HashMap<String, String>() : mgson.fromJson(homeFragment_folding, new TypeToken<HashMap<String, String>>() {
        }.getType());
        //按保存的折叠状态收起分组
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            // The loop runs from the end so that collapsing a group, which removes the rows after
            // it, leaves the indices still to visit unchanged.
            MultiItemEntity item = mAdapter.getData().get(i);
            if (item.getItemType() == HomeFragmentAdapterBean.ITEM_T) {
                HomeFragmentAdapterBean item1 = (HomeFragmentAdapterBean) item;
                for (Map.Entry<String, String> entry : parseHashMap.entrySet()) {
                    Timber.e(ConstantSP.HOMEFRAGMENT_FOLDING + "  " + entry.getValue());
                    if (("" + item1.getType_id()).equals(entry.getValue())) {
                        // i + 1 adds the one header view from setHeader, because the adapter's
                        // collapse takes a position that counts headers.
                        mAdapter.collapse(i + 1);

                    }
                }
            }
        }

    }


    private void setHeader() {
        // Inflated with a null root, so the layout's root attributes are not applied and the
        // attachToRoot flag has no effect.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.base_page_header1, null, true);
        // These lookups store a SparseArray in headerView's tag, so headerView must not carry another tag.
        TextView text1 = ViewHolder.get(headerView,R.id.text1_base_page_header1);
        TextView text2 = ViewHolder.get(headerView,R.id.text2_base_page_header1);
        text1.setText("全部");
        text2.setText("待整理");
        View rl = ViewHolder.get(headerView, R.id.rl);
        rl.setVisibility(View.VISIBLE);
        mAdapter.setHeaderView(headerView);
        // Only the second label is clickable; it opens PhotoListActivity with flag 3, tag id -1
        // and type id 0.
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PhotoListActivity.class);
                intent.putExtra("flag", 3);
                intent.putExtra("tag", "待整理");
                intent.putExtra("tagid", -1);
                intent.putExtra("type", "待整理");
                intent.putExtra("typeid", 0);
                ArmsUtils.startActivity(intent);
            }

        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.rv_itme_card_foot1, null, true);
        mAdapter.setFooterView(view);
    }

    /**
     * The view callbacks below are left empty, apart from showMessage and launchActivity, which
     * reject null before passing on to ArmsUtils.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * The back icon opens settings, btn_add opens PhotoListActivity for everything with flag 4
     * (tag id 1, type id 11), and the search bar opens PhotoSearchActivity.
     */
    @OnClick({R.id.icon_back_base_navigation_bars, R.id.btn_add, R.id.rl_base_navigation_bars})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back_base_navigation_bars:
                ArmsUtils.startActivity(getActivity(), SetActivity.class);
                break;
            case R.id.btn_add:
                Intent intent = new Intent(getContext(), PhotoListActivity.class);
                intent.putExtra("flag", 4);
                intent.putExtra("tag", "全部");
                intent.putExtra("tagid", 1);
                intent.putExtra("type", "全部");
                intent.putExtra("typeid", 11);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.rl_base_navigation_bars:
                ArmsUtils.startActivity(getActivity(), PhotoSearchActivity.class);
                break;
        }
    }

    /**
     * Cancels any running animation, then scrolls the content of rl_title over 300 ms: showing
     * goes from titlehigh to 0, and hiding goes from 0 to titlehigh, pushing the content up out of
     * view. Each run starts at its end value, so a reversal part-way through jumps instead of
     * continuing from where the cancelled run stopped.
     */
    public void setRl_title(boolean show) {
        if (valueAnimator != null) valueAnimator.cancel();
        if (show) valueAnimator = ValueAnimator.ofInt((int) titlehigh, 0);
        else valueAnimator = ValueAnimator.ofInt(0, (int) titlehigh);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int animatedValue = (int) animator.getAnimatedValue();
                rl_title.scrollTo(0, animatedValue);
            }
        });
        valueAnimator.start();


    }


}
