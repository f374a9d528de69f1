/*
 * Builds a tag-picking dialog each time the returned Observable is subscribed, and emits the
 * chosen tags as one comma-terminated string when the complete button is pressed. The selected
 * tags live in adapter1's list, which always ends with an empty footer item; recommended tags from
 * the database fill a flow list below, and tapping one adds it to the selection. Keyboard
 * visibility switches between two views of the same selection: while the keyboard is open the tags
 * are edited as semicolon-separated text, and when it closes that text is parsed back into chips.
 * Cancel, complete and disposal each unregister the keyboard listener and dismiss the dialog.
 */
package com.elneno.online.elneno.mvp.ui.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.elneno.online.elneno.mvp.ui.adapter.ViewHolder;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.library.flowlayout.FlowLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class GetTagPopupWindow {
    /**
     * Subscribing and observing both run on the main thread, where the dialog and its views must
     * be built, and the stream is bound to iView's lifecycle.
     */
    public static Observable<String> getTagPopupWindow(Activity activity, IView iView) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Because it is neither cancelable nor auto-dismissing, back presses and outside
                // taps leave it open, so it closes only through the cancel or complete buttons or
                // disposal.
                final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                        .customView(R.layout.photo_share_popup_window, false)
                        .autoDismiss(false)
                        .cancelable(false)
                        .show();
                final View customView = dialog.getCustomView();
                // Recommended tags are read once here, synchronously on the subscribing thread;
                // the refresh button repeats the same query.
                final List<TagBean> tagBeans = DBFootPointUtil.getDBFootPointUtil().getTagList(ConstantSQL.getSQL("recommendedTag"));
                final EditText et;
                final BaseQuickAdapter<String, BaseViewHolder> adapter1;
                final RecyclerView rv1;
                final BaseQuickAdapter adapter2;

                et = ViewHolder.get(customView, R.id.et);
                et.setText("");
                KeyboardUtils.showSoftInput(activity);
                // The last (empty) item acts as the trailing footer of the selected tag list
                List<String> tag = new ArrayList<>();
                tag.add("");
                rv1 = ViewHolder.get(customView, R.id.rv1);
                adapter1 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_itme_btn_2, tag) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.text, item);
                        // The row at the last index shows the foot view and hides the ll
                        // container, so the empty footer renders differently from a real tag.
                        if (helper.getLayoutPosition() == getData().size() - 1) {
                            helper.getView(R.id.ll).setVisibility(View.GONE);
                            helper.getView(R.id.foot).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
                            helper.getView(R.id.foot).setVisibility(View.GONE);
                        }
                    }
                };
                rv1.setLayoutManager(new LinearLayoutManager(rv1.getContext(), LinearLayoutManager.HORIZONTAL, false));
                rv1.setAdapter(adapter1);
                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (position != adapter.getData().size() - 1) {//判断不是最后一个
                            // Tapping a chip drops that tag, and tapping the footer removes
                            // nothing, so the footer stays last; either way the keyboard is
                            // opened, which switches to text editing.
                            adapter.remove(position);
                        }
                        KeyboardUtils.showSoftInput(view);
                    }
                });


                RecyclerView rv2 = ViewHolder.get(customView, R.id.rv2);
                adapter2 = new BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.rv_itme_btn_1, tagBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper, TagBean item) {
                        helper.setText(R.id.text, item.getTag());
                    }
                };
                rv2.setLayoutManager(new FlowLayoutManager());
                rv2.setAdapter(adapter2);

                final BaseQuickAdapter.OnItemClickListener tagItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Inserts the tapped recommendation just before the footer: with ["a",
                        // ""], size 2, it goes in at index 1, giving ["a", "x", ""]. A tag already
                        // selected is added again.
                        adapter1.addData(adapter1.getData().size() - 1, ((TagBean) adapter.getData().get(position)).getTag());
                        rv1.scrollToPosition(adapter1.getData().size() - 1);
                        // The chip list is shown and the text box hidden, so the complete button
                        // reads the selection from adapter1.
                        rv1.setVisibility(View.VISIBLE);
                        et.setVisibility(View.GONE);

                    }
                };
                // The Unregistrar is kept so each closing path can detach this listener from the
                // activity.
                Unregistrar unregistrar = KeyboardVisibilityEvent.registerEventListener(activity, new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (isOpen) {
                            rv1.setVisibility(View.GONE);
                            et.setVisibility(View.VISIBLE);
                            String s = "";
                            List<String> data = adapter1.getData();
                            // The bound size() - 1 skips the footer, so ["a", "b", ""] becomes
                            // "a;b;", and setSelection puts the cursor at the end.
                            for (int i = 0; i < data.size() - 1; i++) {
                                s += data.get(i) + ";";
                            }
                            et.setText(s);
                            et.setFocusable(true);
                            et.setFocusableInTouchMode(true);
                            et.requestFocus();
                            et.setSelection(s.length());
                        } else {
                            String s = et.getText().toString();
                            // Empty text leaves the views unchanged: the EditText stays visible
                            // and the chip list stays hidden.
                            if (!et.getText().toString().equals("")) {
                                // Splits on the ASCII or the fullwidth semicolon; blank pieces are
                                // dropped, but kept pieces are not trimmed, so "a; b" gives "a"
                                // and " b".
                                String[] split = s.split(";|；");

                                List<String> tags = new ArrayList<>();

                                for (int i = 0; i < split.length; i++) {
                                    if (!split[i].trim().equals(""))
                                        tags.add(split[i]);
                                }
                                // setNewData replaces the whole list, so the footer item has to be
                                // appended again.
                                tags.add("");
                                adapter1.setNewData(tags);
                                rv1.setVisibility(View.VISIBLE);
                                et.setVisibility(View.GONE);

                            }
                        }
                    }
                });
                adapter2.setOnItemClickListener(tagItemClickListener);
                // Disposing the stream (its screen is destroyed) closes the dialog the same way.
                emitter.setCancellable(() -> {
                    unregistrar.unregister();
                    dialog.dismiss();
                });
                ViewHolder.get(customView, R.id.cancel_pop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unregistrar.unregister();
                        dialog.dismiss();
                    }
                });
                ViewHolder.get(customView, R.id.complete_pop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unregistrar.unregister();
                        dialog.dismiss();
                        List<String> datas = new ArrayList<>();
                        // The result comes from whichever view is visible. The list copy leaves
                        // out the "" footer, so ["a", "b", ""] yields "a,b,".
                        if (rv1.getVisibility() == View.VISIBLE) {
                            List<String> data1 = adapter1.getData();
                            // subList leaves out the footer and addAll copies its elements into
                            // datas.
                            datas.addAll(data1.subList(0, data1.size() - 1));
                        }
                        if (et.getVisibility() == View.VISIBLE) {
                            // Unlike the keyboard-close parsing, these pieces are trimmed before
                            // being kept.
                            String[] strings = et.getText().toString().split(";|；");
                            for (int i = 0; i < strings.length; i++) {
                                if (strings[i] != null && !strings[i].trim().equals(""))
                                    datas.add(strings[i].trim());
                            }
                        }
                        // Every tag is followed by a comma, so an empty selection emits an empty
                        // string.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < datas.size(); i++) {
                            stringBuffer.append(datas.get(i));
                            stringBuffer.append(",");
                        }
                        // No onComplete follows, so the subscriber stays subscribed until
                        // disposal.
                        emitter.onNext(stringBuffer.toString());
                    }
                });
                ViewHolder.get(customView, R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This local shadows the first list; the click listener reads whatever
                        // adapter2 currently holds, so it sees the fresh tags.
                        List<TagBean> tagBeans = DBFootPointUtil.getDBFootPointUtil().getTagList(ConstantSQL.getSQL("recommendedTag"));
                        adapter2.setNewData(tagBeans);
                    }
                });
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(iView));
    }
}
