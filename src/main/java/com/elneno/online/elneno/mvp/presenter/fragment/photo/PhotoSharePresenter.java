/*
 * Shows a popup on the current activity where the user edits the mood text of one photo, then
 * saves it to the local footprint database. setMood builds the popup, pre-fills the text box and
 * toggles the soft keyboard. A keyboard-visibility listener focuses the box when the keyboard
 * opens and closes the popup when the keyboard shuts. The popup's two buttons either just close it
 * or write the trimmed text through an SQL statement and post it on the event bus. Every close
 * path unregisters the listener before dismissing the popup.
 */
package com.elneno.online.elneno.mvp.presenter.fragment.photo;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.contract.fragment.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.ui.adapter.ViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.simple.eventbus.EventBus;

@ActivityScope
public class PhotoSharePresenter extends BasePresenter<PhotoShareContract.Model, PhotoShareContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Read once from the "userId" preference when the presenter is built, so later changes to that
     * preference are not seen here.
     */
    private String userid;
    /**
     * Handle for the keyboard-visibility listener registered in setMood. Each call replaces it,
     * and every close path uses it to stop listening.
     */
    Unregistrar unregistrar;
    private KeyboardUtils.OnSoftInputChangedListener listener;

    @Inject
    public PhotoSharePresenter(PhotoShareContract.Model model, PhotoShareContract.View rootView) {
        super(model, rootView);
        userid = SPUtils.getInstance().getString("userId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base class tears down. setMood relies on
        // mAppManager, so it must not be called after this point.
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Requires a non-null photoBean and a current activity from mAppManager. The popup, the text
     * box and the listener are all tied to that activity.
     */
    public void setMood(PhotoListFooterAdapterBean photoBean) {
        View popupView = LayoutInflater.from(mAppManager.getCurrentActivity()).inflate(R.layout.photo_share_popup_setmood, null, true);
        CustomPopupWindow popupWindow= CustomPopupWindow.builder().contentView(popupView).customListener(new CustomPopupWindow.CustomPopupWindowListener() {
            @Override
            public void initPopupView(View contentView) {

            }
        }).build();
        popupWindow.show();
        // ViewHolder.get looks up views inside the inflated popup layout, so every lookup here
        // uses popupView rather than the activity.
        EditText et= ViewHolder.get(popupView, R.id.et);
        unregistrar= KeyboardVisibilityEvent.registerEventListener(mAppManager.getCurrentActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Opening the keyboard gives the box focus and puts the cursor after the last
                // character, e.g. after the 5th for a pre-filled "happy".
                if (isOpen) {
                    et.setFocusable(true);
                    et.setFocusableInTouchMode(true);
                    et.requestFocus();
                    et.setSelection(et.getText().toString().length());
                }else {
                    // Closing the keyboard counts as leaving the popup: the listener removes
                    // itself and dismisses the popup without saving.
                    unregistrar.unregister();
                    popupWindow.dismiss();
                }
            }
        });
        // The mood is pre-filled only when it is non-null, not blank after trimming, and not the
        // literal text "null"; otherwise the box starts empty.
        if (photoBean.getMood()!=null&&!photoBean.getMood().trim().equals("")&&!photoBean.getMood().equals("null")){
            et.setText(photoBean.getMood());
        }
        InputMethodManager inputManager = (InputMethodManager)mAppManager.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling the keyboard opens it when it is hidden, which fires the listener above so the
        // box gets focus.
        inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);


        // Cancel button: closes the popup without touching the database.
        ViewHolder.get(popupView,R.id.et_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unregistrar.unregister();
                popupWindow.dismiss();
            }
        });
        ViewHolder.get(popupView,R.id.et_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mood = et.getText().toString();
                // Blank or whitespace-only input saves nothing and only shows the failure toast.
                if (mood != null && !mood.trim().equals("")){
                   // The stored value is trimmed, so "  happy " is saved and posted as "happy".
                   // ConstantSQL builds the statement from the photo id, turned into a string, and
                   // the text.
                   DBFootPointUtil.getDBFootPointUtil().execSQL(ConstantSQL.getSQL("editMood","" + photoBean.getId(),mood.trim()));
                    // Subscribers on the "photo_list_fm_mood" tag receive an Object array holding
                    // the photo id followed by the trimmed mood.
                    EventBus.getDefault().post(new Object[]{photoBean.getId(),mood.trim()},"photo_list_fm_mood");
                    ArmsUtils.makeText(mApplication,"编写心情成功");
                }else {
                    ArmsUtils.makeText(mApplication,"编写心情失败");
                }
                // Unregistering before dismissal stops the keyboard-closed callback from running
                // again for a popup that is already gone.
                unregistrar.unregister();
                popupWindow.dismiss();
            }
        });




    }
}
