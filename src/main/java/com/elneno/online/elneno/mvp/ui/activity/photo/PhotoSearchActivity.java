/*
 * Runs the photo tag search screen. Typing in the search box asks the presenter to fill a result
 * list of tags, and each row shows a tag's display text and its picture count. Tapping a row's
 * text hands that tag to the presenter to open. The presenter also sets up the recommended and
 * history lists, and reports through setRlDelete whether any history exists; the delete-all button
 * clears the stored search history. Keyboard visibility controls the cursor, and the clear button
 * follows whether the box holds text.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.di.component.photo.DaggerPhotoSearchComponent;
import com.elneno.online.elneno.di.module.photo.PhotoSearchModule;
import com.elneno.online.elneno.mvp.contract.photo.PhotoSearchContract;
import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoSearchPresenter;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class PhotoSearchActivity extends BaseActivity<PhotoSearchPresenter> implements PhotoSearchContract.View {

    EditText editText;
    RecyclerView rvRecommended;
    RecyclerView rvHistory;
    LinearLayout rlDelete;
    ImageView btnCancelInput;
    RecyclerView rvSearch;
    /**
     * Adapter for the keyword results in rvSearch. It is created in initView and passed, with
     * rvSearch, to the presenter on each non-empty text change.
     */
    BaseQuickAdapter adapterSearch;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_search;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhotoSearchComponent
                .builder()
                .appComponent(appComponent)
                .photoSearchModule(new PhotoSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        mPresenter.initAdapter(rvRecommended, rvHistory);
    }


    private void initView() {
        KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // The cursor shows only while the soft keyboard is open. Closing the keyboard also
                // hides the clear button, even when the box still holds text.
                if (isOpen) {
                    editText.setCursorVisible(true);
                } else {
                    editText.setCursorVisible(false);
                    btnCancelInput.setVisibility(View.GONE);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change, including each typed character, starts a new keyword
                // search. Clearing the box only hides the result list and leaves its old rows in
                // adapterSearch.
                if (!s.toString().isEmpty()) {
                    mPresenter.setKeywordSearch(s.toString(), adapterSearch, rvSearch);
                } else {
                    rvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button tracks whether the box holds text, so the next edit brings it
                // back after the keyboard hid it.
                if (!s.toString().isEmpty()) {
                    btnCancelInput.setVisibility(View.VISIBLE);
                } else {
                    btnCancelInput.setVisibility(View.GONE);
                }
            }
        });

        adapterSearch = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.photo_search_search_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, TagBean item) {
                helper.setText(R.id.text, item.getTag_display());
                helper.setText(R.id.tv_pic_count, item.getPic_count() + "");
                // The last row hides its divider. For example, with three results the row at
                // position 2 equals size - 1 and shows no divider.
                if (helper.getLayoutPosition() == getData().size() - 1) {
                    helper.setVisible(R.id.divider, false);
                } else {
                    helper.setVisible(R.id.divider, true);
                }
                // The position is read when the click happens, not captured at bind time, so a row
                // that moved after binding opens the tag it now shows.
                helper.getView(R.id.text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TagBean bean = getData().get(helper.getLayoutPosition());
                        mPresenter.startActivity(bean);
                    }
                });
            }
        };
        rvSearch.setLayoutManager(new LinearLayoutManager(PhotoSearchActivity.this, RecyclerView.VERTICAL, false));
        rvSearch.setAdapter(adapterSearch);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is checked: if the result adapter is empty, an error toast
                // is shown. Returning false leaves the event unconsumed, so the framework's
                // default handling of the action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (adapterSearch.getData().size() < 1) {
                        ToastyUtils.showError("没有找到哦，试试别的关键词~");
                    }
                }
                return false;
            }
        });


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

    @Override
    public void setRlDelete(boolean hasData) {
        if (hasData) {
            rlDelete.setVisibility(View.VISIBLE);
        } else {
            rlDelete.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_input:
                // Clearing the text fires the text watcher with an empty string, which hides both
                // the result list and the clear button.
                editText.setText("");
                break;
            case R.id.btn_delete_all:
                // Runs the stored statement named emptySearchHistory against the local database,
                // then hides the delete row directly instead of waiting for the presenter to
                // report an empty history.
                DBFootPointUtil.getDBFootPointUtil().execSQL(ConstantSQL.getSQL("emptySearchHistory"));
                setRlDelete(false);
                break;
        }
    }
}
