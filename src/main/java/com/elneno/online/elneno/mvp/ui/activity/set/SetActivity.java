/*
 * Settings screen wired by hand with findViewById rather than field binding. The user row opens
 * the profile or the login screen, chosen from the login state at the moment of the tap. The
 * achievements row opens its report, and back closes the screen. onResume re-reads the login state
 * to show or hide the logout button. A logout reply clears the local login flag and hides the
 * button, and showLoading and hideLoading fulfil IView with a popup.
 */
package com.elneno.online.elneno.mvp.ui.activity.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.utils.RxUtils;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.ui.activity.achievement.AchievementActivity;
import com.elneno.online.elneno.mvp.ui.activity.load.LoginActivity;
import com.elneno.online.elneno.mvp.ui.activity.load.UserInfoActivity;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.elneno.online.util.footImg.InfoUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Settings: the profile (or login), the achievements report, and logout while logged in.
 */
public class SetActivity extends BaseActivity implements IView {
    /**
     * Kept as a field because both onResume and the logout reply change its visibility after
     * initData has run.
     */
    private View btnLogout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btnLogout = findViewById(R.id.btn_logout);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_user).setOnClickListener(v ->
                ArmsUtils.startActivity(this, InfoUtil.isLogin() ? UserInfoActivity.class : LoginActivity.class));
        findViewById(R.id.btn_achievement).setOnClickListener(v -> ArmsUtils.startActivity(this, AchievementActivity.class));
        btnLogout.setOnClickListener(v -> logout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the button appears after a login finished on
        // another screen.
        btnLogout.setVisibility(InfoUtil.isLogin() ? View.VISIBLE : View.GONE);
    }

    private void logout() {
        InfoUtil.out()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        InfoUtil.setLogin(false);
                        btnLogout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void showLoading() {
        LogingPoPupWindow.show(this);
    }

    @Override
    public void hideLoading() {
        LogingPoPupWindow.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
