/*
 * Runs the header bar of the photo list screen, which does three jobs. It shows a previous,
 * current and next group label taken from a list of pairs and scrolls the grid to the chosen
 * group. It switches the selection bar and its title according to the flag in PhotoListState. It
 * sends button clicks to the host PhotoListActivity. setRecyclerView must run before setList,
 * because wiring the group buttons registers a scroll listener on that RecyclerView and uses its
 * layout manager. setPhotoListState must run before setState or any title update, since both read
 * that state.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class PhotoListFootHeaderView extends RelativeLayout {

    Context context;
    PhotoListState photoListState;
    @BindView(R.id.bar_center_rv_btn2)
    TextView barCenterRvBtn2;
    @BindView(R.id.bar_center_rv_btn1)
    TextView barCenterRvBtn1;
    @BindView(R.id.bar_center_rv_btn3)
    TextView barCenterRvBtn3;
    @BindView(R.id.bar_center_rv_rl)
    RelativeLayout barCenterRvRl;
    @BindView(R.id.btn_add_photos)
    ImageView btnAddPhotos;
    @BindView(R.id.bar_rl)
    RelativeLayout barRl;
    @BindView(R.id.btn_selectall)
    ImageView btnSelectall;
    @BindView(R.id.btn_right_text)
    TextView btnRightText;
    @BindView(R.id.bar_selected_rl)
    RelativeLayout barSelectedRl;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * Each entry pairs a label in element 0, shown on a button, with an adapter position in
     * element 1, which is cast to Integer and used as the scroll target.
     */
    List<Object[]> list;//footlist
    PhotoListFootAdapter adapter;
    PhotoListActivity activity;
    private GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    RecyclerView.OnScrollListener onScrollListener;

    /**
     * Indices into list for the three group buttons; -1 means that button shows no label. Button
     * clicks and grid scrolling both move them, and setLlTitle renders them.
     */
    int previousIndex = 0;
    int currentIndex = 0;
    int nextIndex = 0;

    public PhotoListFootHeaderView(Context context) {
        super(context);
        init(context);
    }


    public PhotoListFootHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoListFootHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PhotoListFootHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, so
     * ButterKnife.bind(this) can find them. The cast means a host context other than
     * PhotoListActivity throws ClassCastException.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.photolist_foot_headerview, this, true);
        ButterKnife.bind(this);
        activity = (PhotoListActivity) context;
    }

    /**
     * A null or empty list is ignored, leaving the previous list and wiring unchanged. Each
     * non-empty call rewires the buttons and adds a scroll listener to recyclerView, so
     * setRecyclerView must have been called first.
     */
    public void setList(List<Object[]> list) {
        if (list != null && list.size() > 0) {
            this.list = list;
            setOnClickListener();
        }
    }

    /**
     * The layout manager must be a GridLayoutManager or the cast throws.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    }

    /**
     * Flags 1, 2 and 5 fall through to one branch that only hides the add button when type_id is
     * 11. Flags 3, 4 and 6 show the selection bar with a count of 0, and 4 and 6 also set the
     * right button's text. Any other flag changes nothing.
     */
    public void setPhotoListState(final PhotoListState photoListState) {
        this.photoListState = photoListState;
        switch (photoListState.getFlag()) {
            case 1:
                //Flag1
            case 2:
                //Flag2
            case 5:
                //Flag5
                if (photoListState.getType_id() == 11) {
                    btnAddPhotos.setVisibility(GONE);
                }
                break;
            case 6:
                //Flag6
                barSelectedRl.setVisibility(VISIBLE);
                setTitle("已选" + 0);
                btnRightText.setText("完成");
                break;
            case 3:
                //Flag3
                barSelectedRl.setVisibility(VISIBLE);
                setTitle("已选" + 0);
                break;
            case 4:
                //Flag4
                barSelectedRl.setVisibility(VISIBLE);
                setTitle("已选" + 0);
                btnRightText.setText("下一步");
                break;
        }
    }

    private void setOnClickListener() {
        barCenterRvBtn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上一组，越界时从末尾循环
                if (list.size() >= 3) {
                    // Wraps before decrementing: an index of 0 becomes size and then size - 1.
                    // With 4 groups, (3,0,1) becomes (2,3,0).
                    previousIndex = previousIndex - 1 < 0 ? list.size() : previousIndex;
                    currentIndex = currentIndex - 1 < 0 ? list.size() : currentIndex;
                    nextIndex = nextIndex - 1 < 0 ? list.size() : nextIndex;
                    previousIndex = previousIndex - 1;
                    currentIndex = currentIndex - 1;
                    nextIndex = nextIndex - 1;

                } else if (list.size() == 2) {
                    previousIndex = -1;
                    currentIndex = 0;
                    nextIndex = 1;
                }
                setLlTitle();
                // Offset 0 puts the group's start position at the top of the grid.
                layoutManager.scrollToPositionWithOffset((Integer) list.get(currentIndex)[1], 0);
            }
        });
        barCenterRvBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 定位到当前组
                layoutManager.scrollToPositionWithOffset((Integer) list.get(currentIndex)[1], 0);
            }
        });
        barCenterRvBtn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下一组，越界时回到开头
                if (list.size() >= 3) {
                    // Wraps past the end: with 4 groups, (2,3,0) becomes (3,0,1).
                    previousIndex = previousIndex + 1 > list.size() - 1 ? 0 : previousIndex + 1;
                    currentIndex = currentIndex + 1 > list.size() - 1 ? 0 : currentIndex + 1;
                    nextIndex = nextIndex + 1 > list.size() - 1 ? 0 : nextIndex + 1;

                } else if (list.size() == 2) {
                    previousIndex = 0;
                    currentIndex = 1;
                    nextIndex = -1;
                }
                setLlTitle();
                layoutManager.scrollToPositionWithOffset((Integer) list.get(currentIndex)[1], 0);
            }
        });
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Labels follow scrolling only when some group's start position is exactly the
                // first fully visible item, and only with more than two groups. With one or two
                // groups, only the buttons move the labels.
                int currentFirstLoc = layoutManager.findFirstCompletelyVisibleItemPosition();
                for (int i = 0; i < list.size(); i++) {
                    if ((Integer) list.get(i)[1] == currentFirstLoc) {
                        if (list.size() > 2) {
                            // With 3 groups and a match at i = 0, the indices become (2,0,1).
                            previousIndex = i - 1 < 0 ? list.size() - 1 : i - 1;
                            currentIndex = i;
                            nextIndex = i + 1 > list.size() - 1 ? 0 : i + 1;

                            setLlTitle();
                            break;
                        }
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(onScrollListener);
        // Initial selection is always the first group. With more than two groups the previous
        // label wraps to the last group; with two it is blank; with one only the centre label
        // shows.
        if (list.size() > 2) {
            previousIndex = list.size() - 1;
            currentIndex = 0;
            nextIndex = 1;
        } else if (list.size() == 2) {
            previousIndex = -1;
            currentIndex = 0;
            nextIndex = 1;
        } else if (list.size() == 1) {
            previousIndex = -1;
            currentIndex = 0;
            nextIndex = -1;
        }
        setLlTitle();
    }


    /**
     * Appending "" turns element 0 of any type into text. An index of -1 blanks its button instead
     * of indexing the list.
     */
    private void setLlTitle() {
        // 标题栏三个按钮赋值
        if (list.size() > 0) {
            if (previousIndex != -1) {
                barCenterRvBtn1.setText(list.get(previousIndex)[0] + "");
            } else {
                barCenterRvBtn1.setText("");
            }
            if (currentIndex != -1) {
                barCenterRvBtn2.setText(list.get(currentIndex)[0] + "");
            } else {
                barCenterRvBtn2.setText("");
            }
            if (nextIndex != -1) {
                barCenterRvBtn3.setText(list.get(nextIndex)[0] + "");
            } else {
                barCenterRvBtn3.setText("");
            }
        }

    }


    /**
     * nums is the total number of selected items; photoListState must already be set, or this
     * throws NullPointerException.
     */
    public void setState() {
        int nums;
        nums = photoListState.getSelectedFootData().size();
        switch (photoListState.getFlag()) {
            case 1:
                //Flag1
            case 2:
                //Flag2
            case 5:
                //Flag5

                if (photoListState.getType_id() == 11) {
                    btnAddPhotos.setVisibility(GONE);
                }
                // For flags 1 and 2 the title joins the tag, the page's selected count, "/", the
                // type and the total. For example, tag A, 3 on the page, type B and 10 in total
                // give the prefix followed by A3/B10. Flag 5 shows only the total.
                if (photoListState.getAdapterflag() == 1) {
                    barSelectedRl.setVisibility(VISIBLE);
                    if (photoListState.getFlag() == 5) {
                        setTitle("已选" + nums);
                    } else {
                        setTitle("已选" + photoListState.getTag() + photoListState.getSelectedPageFootData().size() + "/" + photoListState.getType() + nums);
                    }
                } else {
                    barSelectedRl.setVisibility(GONE);
                }

                break;
            case 6:
                //Flag6
                setTitle("已选" + nums);
                // The right button turns black once anything is selected and grey otherwise; flag
                // 4 below does the same.
                if (nums > 0) {
                    btnRightText.setTextColor(ArmsUtils.getColor(context, R.color.Black));
                } else {
                    btnRightText.setTextColor(ArmsUtils.getColor(context, R.color.Grey));
                }
                break;
            case 3:
                //Flag3
                setTitle("已选" + nums);
                break;
            case 4:
                //Flag4
                setTitle("已选" + nums);
                if (nums > 0) {
                    btnRightText.setTextColor(ArmsUtils.getColor(context, R.color.Black));
                } else {
                    btnRightText.setTextColor(ArmsUtils.getColor(context, R.color.Grey));
                }
                break;
        }

    }

    /**
     * Every title change also refreshes the select-all icon: isAllChoose 0 shows the select-all
     * image, and any other value shows the unselect image.
     */
    private void setTitle(String title) {
        barTitle.setText(title);
        if (photoListState.getIsAllChoose() == 0) {
            btnSelectall.setImageResource(R.mipmap.btn_selectall);
        } else {
            btnSelectall.setImageResource(R.mipmap.btn_unselectall);
        }
    }

    public void setAdapter(PhotoListFootAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The local list shadows the group list field. Both title (ITEM_T) and image (ITEM_I) items
     * get the flag, but only image items are added to photoListState (flag 2) or removed from it
     * (any other flag).
     */
    public void setAdapterState(int flag) {
        // flag=2:勾选        flag=1:反选或全不选
        List<PhotoListFooterAdapterBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == PhotoListFooterAdapterBean.ITEM_T) {
                list.get(i).setStateFlag(flag);
            } else if (list.get(i).getItemType() == PhotoListFooterAdapterBean.ITEM_I) {
                PhotoListFooterAdapterBean data = list.get(i);
                data.setStateFlag(flag);
                if (flag == 2) {
                    photoListState.addBean(data);
                } else {
                    photoListState.removeBean(data);
                }
            }
        }
        // Redraws every item, since any of them may have changed.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_add_photos, R.id.btn_back, R.id.btn_select, R.id.btn_cancel_black, R.id.btn_selectall, R.id.btn_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_photos:
                // Opens another PhotoListActivity in flag 6 mode with fixed tag and type extras
                // and ids 0, and passes the current tag as tagStr.
                Intent intent = new Intent(getContext(), PhotoListActivity.class);
                intent.putExtra("flag", 6);
                intent.putExtra("tag", "全部");
                intent.putExtra("tagid", 0);
                intent.putExtra("type", "全部");
                intent.putExtra("typeid", 0);
                intent.putExtra("tagStr", photoListState.getTag());
                ArmsUtils.startActivity(intent);
                break;
            case R.id.btn_back:
                activity.finish();
                break;
            case R.id.btn_select:
                activity.SwitchMode();
                break;
            case R.id.btn_cancel_black:
                // In flag 1, 2 or 5 modes, cancel leaves selection mode; otherwise it closes the
                // screen.
                if (photoListState.getFlag1orFlag2orFlag5()) {
                    activity.SwitchMode();
                } else {
                    activity.finish();
                }
                break;
            case R.id.btn_selectall:
                // 全选Button
                if (photoListState.getIsAllChoose() == 0) {
                    activity.isAllselectedPhotos(2);
                } else {
                    activity.isAllselectedPhotos(1);
                }
                break;
            case R.id.btn_right_text:
                // Flag 4 opens the popup window; every other flag tags the photos directly.
                if (photoListState.getFlag() == 4) {
                    activity.setCustomPopupWindow();
                } else {
                    activity.tagPhotos();
                }
                break;
        }
    }

    /**
     * Replaces the barRl reference that ButterKnife bound; nothing else in this class reads it.
     */
    public void setBarRl(RelativeLayout barRl) {
        this.barRl = barRl;
    }
}
