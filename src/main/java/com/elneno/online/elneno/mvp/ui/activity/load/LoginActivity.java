/*
 * Runs login against CommonService directly, without a presenter. The phone path calls getCode and
 * then login, the third-party buttons hand LoginUtils' map to thirdLogin, and every login request
 * ends in done. done saves the returned user and then either closes the screen or turns on
 * mBinding. After that, the same login button sends phone and code to bindPhone, and its reply
 * passes through done again.
 */
package com.elneno.online.elneno.mvp.ui.activity.load;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.utils.RxUtils;
import com.elneno.online.elneno.mvp.model.api.service.CommonService;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.model.entity.LoginBean;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.elneno.online.util.footImg.InfoUtil;
import com.elneno.online.util.footImg.LoginUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login by phone and SMS code, or through WeChat, QQ or Weibo. A third-party account without a
 * phone is asked for one (bindPhone) before the screen closes.
 */
public class LoginActivity extends BaseActivity implements IView {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvTitle;
    private TextView btnLogin;
    private View llThird;
    /**
     * False until done gets a result with an empty phone; nothing sets it back, so every later tap
     * on the login button binds instead of logging in.
     */
    private boolean mBinding;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvTitle = findViewById(R.id.tv_title);
        btnLogin = findViewById(R.id.btn_login);
        llThird = findViewById(R.id.ll_third);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_code).setOnClickListener(v -> getCode());
        btnLogin.setOnClickListener(v -> login());
        // The listener's second argument is ignored; only the map reaches thirdLogin.
        findViewById(R.id.btn_wx).setOnClickListener(v -> LoginUtils.login(SHARE_MEDIA.WEIXIN, (map, s) -> thirdLogin(map)));
        findViewById(R.id.btn_qq).setOnClickListener(v -> LoginUtils.login(SHARE_MEDIA.QQ, (map, s) -> thirdLogin(map)));
        findViewById(R.id.btn_wb).setOnClickListener(v -> LoginUtils.login(SHARE_MEDIA.SINA, (map, s) -> thirdLogin(map)));
    }

    /**
     * Looked up from the app component's repository manager on each call rather than kept in a
     * field.
     */
    private CommonService service() {
        return ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CommonService.class);
    }

    /**
     * Sends the trimmed phone field; a success only toasts the server's message, an unsuccessful
     * reply shows nothing, and errors go to the app's RxErrorHandler.
     */
    private void getCode() {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", etPhone.getText().toString().trim());
        service().getCode(param)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            ToastyUtils.showSuccess(baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Phone and code log in, or, after a third-party login without a phone, bind the phone.
     */
    private void login() {
        Map<String, String> param = new HashMap<>();
        param.put("phone", etPhone.getText().toString().trim());
        param.put("code", etCode.getText().toString().trim());
        // For example, after a QQ login whose result has no phone, mBinding is true, so this tap
        // posts phone and code to bindPhone rather than getLogin.
        done(mBinding ? service().bindPhone(param) : service().getLogin(param));
    }

    /**
     * Sends the map LoginUtils builds, as JSON.
     */
    private void thirdLogin(Map<String, Object> map) {
        // Gson from the app component turns the map into the JSON body; its keys are whatever
        // LoginUtils put in.
        String json = ArmsUtils.obtainAppComponentFromContext(this).gson().toJson(map);
        done(service().thirdLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)));
    }

    /**
     * Shared end of getLogin, bindPhone and thirdLogin; an unsuccessful reply returns without any
     * message.
     */
    private void done(Observable<BaseJson<LoginBean>> call) {
        call.compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson<LoginBean> baseJson) {
                        if (!baseJson.isSuccess()) {
                            return;
                        }
                        // The user is saved before the phone check, so an account still waiting
                        // for a phone is already stored.
                        InfoUtil.saveUserinfo(baseJson.getResult());
                        // StringUtils.isEmpty treats null and the empty string alike. In either
                        // case the title and button change and the third-party row hides, so only
                        // phone and code remain.
                        if (StringUtils.isEmpty(baseJson.getResult().getPhone())) {
                            mBinding = true;
                            tvTitle.setText(R.string.login_bind_title);
                            btnLogin.setText(R.string.login_bind);
                            llThird.setVisibility(View.GONE);
                        } else {
                            ToastyUtils.showSuccess(baseJson.getMsg());
                            // The screen closes only once the result carries a phone; a bind reply
                            // still without one leaves it in bind mode.
                            finish();
                        }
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

    /**
     * Hands the authorisation result back to UMeng, which then calls LoginUtils' listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
