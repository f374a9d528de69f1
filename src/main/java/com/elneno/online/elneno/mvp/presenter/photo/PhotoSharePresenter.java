/*
 * Drives a photo viewer screen over a list of PhotoShareAdapterBean items that the injected
 * adapter also refreshes. Each action writes to a local SQLite store through DBFootPointUtil,
 * using statements from ConstantSQL. It then mirrors the change in the in-memory bean and notifies
 * the view. The actions are: toggling the favorite flag, tagging a photo through a popup, editing
 * its mood text in a popup tied to the soft keyboard, and deleting a photo from the device media
 * store and the local tables after a confirm dialog. delete and setMood reach the current activity
 * through mAppManager, so they must run before onDestroy clears it.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.contract.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoShareAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.ViewHolder;
import com.elneno.online.elneno.mvp.ui.widget.GetTagPopupWindow;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.CustomPopupWindow;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

@ActivityScope
public class PhotoSharePresenter extends BasePresenter<PhotoShareContract.Model, PhotoShareContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    PhotoShareAdapter adapter;
    /**
     * The items on screen, indexed by the position arguments of favorite, delete and setMood.
     * delete removes entries from it.
     */
    @Inject
    List<PhotoShareAdapterBean> list;

    @Inject
    public PhotoSharePresenter(PhotoShareContract.Model model, PhotoShareContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Flips the favorite flag. 0 means not favorite; any other value counts as favorite and is
     * switched off. The SQL is keyed by bean's id, but the in-memory change goes to list.get(i),
     * so i must be bean's position in list.
     */
    public void favorite(PhotoShareAdapterBean bean, int i) {
        int is_favorite = bean.getIs_favorite();
        DBFootPointUtil dbFootPointUtil=DBFootPointUtil.getDBFootPointUtil();

        if (is_favorite == 0) {
            dbFootPointUtil.setSQL(ConstantSQL.getSQL("isfavoriteOn",""+bean.getId()));
            list.get(i).setIs_favorite(1);
            mRootView.favorite(true);
            ToastyUtils.showSuccess("已加入最爱");
        } else {
            dbFootPointUtil.setSQL(ConstantSQL.getSQL("isfavoriteOff",""+bean.getId()));
            list.get(i).setIs_favorite(0);
            mRootView.favorite(false);
            ToastyUtils.showSuccess("删除标签成功");
        }
    }

    /**
     * Asks for confirmation. On the negative (delete) button it removes the item everywhere, in
     * this order: media store rows whose file path equals local_identifier in both the image and
     * video tables, then user_img rows, then the homeRefresh statements, and last the in-memory
     * list.
     */
    public void delete(final PhotoShareAdapterBean bean, final int deletenum) {
        // Touching outside does not dismiss, so the dialog closes only through its two buttons.
        // The neutral button does nothing else.
        new MaterialDialog.Builder(mAppManager.getCurrentActivity())
                .title("删除这张照片？")
                .content("删除后无法恢复")
                .negativeText("删除")
                .negativeColor(Color.BLACK)//不透明黑色
                .neutralText("取消")
                .neutralColor(Color.BLACK)//同上
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //删除图片
                        mAppManager.getCurrentActivity().getContentResolver()
                                .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?",
                                        new String[]{bean.getLocal_identifier()});
                        //删除视频
                        mAppManager.getCurrentActivity().getContentResolver()
                                .delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?",
                                        new String[]{bean.getLocal_identifier()});
                        DBFootPointUtil dbFootPointUtil = DBFootPointUtil.getDBFootPointUtil();

                        //单引号转义，防止路径中的引号破坏SQL
                        String localIdentifier = String.valueOf(bean.getLocal_identifier()).replace("'", "''");
                        dbFootPointUtil.execSQL("delete FROM user_img where local_identifier in ('" + localIdentifier + "');");
                        dbFootPointUtil.execSQLs(ConstantSQL.getSQL("homeRefresh"));
                        // remove(Object) drops the first element equal to bean, which shifts every
                        // later item one place left.
                        list.remove(bean);
                        if (list.size() == 0) {
                            mRootView.killMyself();//退出

                        } else {
                            // After removal, the item at deletenum is the one that followed the
                            // deleted item. If the deleted item was last, min picks the new last
                            // item. Example: with 3 items and deletenum 2, the size drops to 2, so
                            // the index is min(2, 1) = 1.
                            if (list.get(Math.min(deletenum, list.size() - 1)).getIs_favorite() == 0) {
                                mRootView.favorite(false);

                            } else {
                                mRootView.favorite(true);

                            }
                            // Title, adapter and pager are refreshed only while items remain. When
                            // the list is empty, the screen closes instead.
                            mRootView.setTitle();
                            adapter.notifyDataSetChanged();
                            mRootView.setPhotoViewPager();
                        }
                        ToastyUtils.showSuccess("已经删除");
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Shows the tag popup. For each tag string it emits, stores that tag against this bean's id
     * with the tagPhotos statement. It takes the current activity from the static AppManager
     * instance rather than the injected field.
     */
    public void setCustomPopupWindow(final PhotoShareAdapterBean bean) {
        GetTagPopupWindow.getTagPopupWindow(AppManager.getAppManager().getCurrentActivity(), mRootView)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        String img_id = "" + bean.getId();
                        DBFootPointUtil.getDBFootPointUtil().setSQL(ConstantSQL.getSQL("tagPhotos", s, img_id));
                        ToastyUtils.showSuccess("添加标签成功");
                    }
                });

    }

    /**
     * Handle for the keyboard listener registered in setMood. It is kept in a field so the
     * listener itself and both popup buttons can unregister it. Each setMood call overwrites it.
     */
    Unregistrar unregistrar;

    /**
     * toggleSoftInput shows the soft keyboard if it is hidden and hides it if it is shown.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Opens a popup to edit the mood text of item i. The popup lives only as long as the keyboard:
     * when the keyboard shows, the field takes focus with the caret at the end; when it hides, the
     * listener unregisters itself and dismisses the popup.
     */
    public void setMood(final int i) {
        final PhotoShareAdapterBean bean = list.get(i);
        View view = LayoutInflater.from(mAppManager.getCurrentActivity()).inflate(R.layout.photo_share_popup_setmood, null, true);
        final CustomPopupWindow popupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .build();
        popupWindow.show();
        final EditText et = ViewHolder.get(view, R.id.et);
        // Registered before the keyboard is toggled below, so the listener sees the keyboard open.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(mAppManager.getCurrentActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    et.setFocusable(true);
                    et.setFocusableInTouchMode(true);
                    et.requestFocus();
                    et.setSelection(et.getText().toString().length());


                } else {
                    unregistrar.unregister();
                    popupWindow.dismiss();
                }
            }
        });
        // Prefills only real text. A null, blank or literal "null" mood leaves the field empty.
        if (bean.getMood() != null && !bean.getMood().trim().equals("") && !bean.getMood().equals("null")) {
            et.setText(bean.getMood());
        }

        // Toggles the keyboard so the user can type at once. The visibility listener above reacts
        // to the change.
        InputMethodManager imm = (InputMethodManager) mAppManager.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // et_text1 closes the popup without saving.
        ViewHolder.get(view, R.id.et_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unregistrar.unregister();
                popupWindow.dismiss();
            }
        });
        // et_text2 saves. The database receives the trimmed text under editMood for the bean's id,
        // while the bean keeps the text as typed. The adapter redraws before the popup closes.
        ViewHolder.get(view, R.id.et_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = et.getText().toString();
                DBFootPointUtil.getDBFootPointUtil().execSQL(ConstantSQL.getSQL("editMood", bean.getId() + "", result.trim()));
                bean.setMood(result);
                adapter.notifyDataSetChanged();
                ToastyUtils.showSuccess("修改成功");
                unregistrar.unregister();
                popupWindow.dismiss();
            }
        });
    }

}
