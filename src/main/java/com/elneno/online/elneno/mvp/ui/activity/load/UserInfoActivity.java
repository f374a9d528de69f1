/*
 * Profile screen showing the avatar, nickname, phone number and the nicknames of linked
 * third-party accounts. It lets the user link or unlink each of these accounts. initData fetches
 * the full LoginBean once; setView keeps it in bean and fills the phone and link labels, while
 * onResume refreshes only the nickname and avatar from local storage. A link label's text picks
 * the action: empty starts UMShareAPI authorization, whose umAuthListener builds a bindThird
 * request, and non-empty opens an unlink dialog leading to unbindThird. After either call
 * succeeds, the labels and bean entries are patched in place instead of being fetched again.
 */
package com.elneno.online.elneno.mvp.ui.activity.load;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.utils.RxUtils;
import com.elneno.online.elneno.mvp.model.api.service.CommonService;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.model.entity.LoginBean;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.elneno.online.util.footImg.InfoUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class UserInfoActivity extends BaseActivity implements IView {
    CircleImageView img;
    TextView tvNickname;
    TextView tvPhone;
    TextView tvWx;
    TextView tvQq;
    TextView tvWb;
    TextView text;

    /**
     * Set only by setView; it stays null until getBean's reply arrives, and the unbind lookup and
     * bindThird's patching both read its bind list.
     */
    private LoginBean bean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the phone and link labels come from this fetch; the nickname and avatar are drawn
        // in onResume.
        text.setText("个人");
        getBean();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a nickname or avatar saved in SetNicknameActivity
        // shows without a new fetch.
        if (InfoUtil.isLogin()){
            LoginBean userInfo = InfoUtil.getUserInfo();
            tvNickname.setText(userInfo.getNickname());
            Glide.with(this).load(userInfo.getHeadPortrait()).into(img);
        } else {
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_HeadPortrait:
            // Both rows open the same screen, which edits the nickname and the avatar together.
            case R.id.btn_nickname:
                ArmsUtils.startActivity(SetNicknameActivity.class);
                break;
            case R.id.btn_bind_wx:
                // An empty label means no link, so authorization starts and its result arrives in
                // umAuthListener. Otherwise each bean entry with platform "wechat" gets the
                // display name "微信", which unbindThird later switches on, and opens a dialog.
                if (StringUtils.isEmpty(tvWx.getText().toString())) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    for (int i = 0; i < bean.getBindInfos().size(); i++) {
                        if ("wechat".equals(bean.getBindInfos().get(i).getPlatform())) {
                            LoginBean.BindInfosBean infosBean = bean.getBindInfos().get(i);
                            infosBean.setPlatformStr("微信");
                            showDialog(infosBean);
                        }
                    }
                }
                break;
            case R.id.btn_bind_QQ:
                // Same pattern as the WeChat branch, using SHARE_MEDIA.QQ, the platform key "qq"
                // and the display name "QQ".
                if (StringUtils.isEmpty(tvQq.getText().toString())) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    for (int i = 0; i < bean.getBindInfos().size(); i++) {
                        if ("qq".equals(bean.getBindInfos().get(i).getPlatform())) {
                            LoginBean.BindInfosBean infosBean = bean.getBindInfos().get(i);
                            infosBean.setPlatformStr("QQ");
                            showDialog(infosBean);
                        }
                    }
                }
                break;
            case R.id.btn_bind_wb:
                // Same pattern again, using SHARE_MEDIA.SINA, the platform key "sina" and the
                // display name "微博".
                if (StringUtils.isEmpty(tvWb.getText().toString())) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                } else {
                    for (int i = 0; i < bean.getBindInfos().size(); i++) {
                        if ("sina".equals(bean.getBindInfos().get(i).getPlatform())) {
                            LoginBean.BindInfosBean infosBean = bean.getBindInfos().get(i);
                            infosBean.setPlatformStr("微博");
                            showDialog(infosBean);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only onComplete acts; start, error and cancel are empty, so a failed or cancelled
     * authorization leaves the screen unchanged with no message.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Every case sends the raw reply under "original" and normalized fields under
            // baseInfo. The id fields differ: WEIXIN sends openid and unionid, QQ sends uid as
            // openId and SINA sends id as unionId. The display name passed to bindThird must match
            // a case in its switch.
            Map<String, Object> param = new HashMap<>();
            Map<String, Object> baseInfo = new HashMap<>();
            switch (platform) {
                case WEIXIN:
                    baseInfo.put("gender", data.get("gender"));//性别
                    baseInfo.put("name", data.get("screen_name"));//昵称
                    baseInfo.put("iconUrl", data.get("iconurl"));//头像
                    baseInfo.put("openId", data.get("openid"));//uid
                    baseInfo.put("unionId", data.get("unionid"));//uid
                    param.put("original", data);//原映射
                    // For WEIXIN, pf comes from getName(), while the QQ and SINA cases use
                    // toSnsPlatform().mKeyword.
                    baseInfo.put("pf", platform.getName() + "");
                    param.put("baseInfo", baseInfo);
                    bindThird(param, "微信");
                    break;
                case QQ:
                    baseInfo.put("gender", data.get("gender"));//性别
                    baseInfo.put("name", data.get("screen_name"));//昵称
                    baseInfo.put("iconUrl", data.get("iconurl"));//头像
                    baseInfo.put("openId", data.get("uid"));//uid
                    param.put("original", data);//原映射
                    baseInfo.put("pf", platform.toSnsPlatform().mKeyword + "");
                    param.put("baseInfo", baseInfo);
                    bindThird(param, "QQ");
                    break;
                case SINA:
                    baseInfo.put("gender", data.get("gender"));//性别
                    baseInfo.put("name", data.get("screen_name"));//昵称
                    baseInfo.put("iconUrl", data.get("iconurl"));//头像
                    baseInfo.put("unionId", data.get("id"));//uid
                    param.put("original", data);//原映射
                    baseInfo.put("pf", platform.toSnsPlatform().mKeyword + "");
                    param.put("baseInfo", baseInfo);
                    bindThird(param, "微博");
                    break;
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        /**
         * @param platform 平台名称
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        // Both methods only show or dismiss the shared LogingPoPupWindow.
        LogingPoPupWindow.show(this);
    }

    @Override
    public void hideLoading() {
        LogingPoPupWindow.dismiss();
    }

    public void getBean() {
        // Runs on the io scheduler and delivers to the main thread; on error the handler takes
        // over, setView never runs and bean stays null.
        InfoUtil.getUserInfoCall().subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<LoginBean>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        Timber.e(loginBean.toString());
                        setView(loginBean);
                    }
                });
    }

    /**
     * Each bind entry fills the label for its platform key; unknown keys are skipped, and when two
     * entries share a key, the later one wins.
     */
    private void setView(LoginBean loginBean) {
        bean = loginBean;
        tvPhone.setText(loginBean.getPhone());
        for (int i = 0; i < loginBean.getBindInfos().size(); i++) {
            LoginBean.BindInfosBean infosBean = loginBean.getBindInfos().get(i);
            Timber.e("infosBean.getPlatform()");
            // A switch on a String throws NullPointerException if getPlatform() returns null.
            switch (infosBean.getPlatform()) {
                case "wechat":
                    tvWx.setText(infosBean.getNikeName());
                    break;
                case "sina":
                    tvWb.setText(infosBean.getNikeName());
                    break;
                case "qq":
                    tvQq.setText(infosBean.getNikeName());
                    break;

            }
        }


    }


    /**
     * The negative button, labelled "确认", performs the unlink, and the neutral button only closes
     * the dialog; a tap outside does not close it.
     */
    private void showDialog(LoginBean.BindInfosBean infosBean) {
        new MaterialDialog.Builder(this)
                .title("'" + infosBean.getPlatformStr() + "'账号解绑")
                .content("确认从当前账号解绑'" + infosBean.getNikeName() + "'")
                .negativeText("确认")
                .negativeColor(Color.BLACK)
                .neutralText("再看看")
                .neutralColor(Color.BLACK)
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        unbindThird(infosBean);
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
     * Sends the entry's platform key and stored id. On success, the label is cleared by matching
     * getPlatformStr(), the display name set in onViewClicked, which makes the next tap start a
     * new link. The bean entry keeps its old id and nikeName.
     */
    public void unbindThird(LoginBean.BindInfosBean infosBean) {

        Map<String, String> baseInfo = new HashMap<>();
        baseInfo.put("platform", infosBean.getPlatform());
        baseInfo.put("thirdId", infosBean.getId());
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CommonService.class)
                .unbindThird(baseInfo)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            ToastyUtils.showSuccess("解绑成功");
                            switch (infosBean.getPlatformStr()) {
                                case "微信":
                                    tvWx.setText("");
                                    break;
                                case "微博":
                                    tvWb.setText("");
                                    break;
                                case "QQ":
                                    tvQq.setText("");
                                    break;
                            }
                        }
                    }
                });
    }


    /**
     * platformName is the display name ("微信", "微博" or "QQ"). It selects which label and which bean entry
     * to update. The result's toString is parsed into a string map, and "id" and "nikeName" are
     * read from it. Because of + "", a missing key becomes the text "null".
     */
    public void bindThird(Map<String, Object> param, String platformName) {

        // Acts only when isSuccess is true. The label is set and every bean entry for the platform
        // gets the new id and nikeName; if bean has no such entry, only the label changes.
        // Example: a result parsing to {"id":"7","nikeName":"A"} with "微信" sets tvWx to "A" and
        // the wechat entry's id to "7".
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CommonService.class)
                .bindThird(param)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            ToastyUtils.showSuccess(platformName + "绑定成功");
                            Map<String, String> bindInfo = ArmsUtils.obtainAppComponentFromContext
                                    (UserInfoActivity.this)
                                    .gson()
                                    .fromJson
                                            (
                                                    baseJson.getResult().toString()
                                                    , new TypeToken<HashMap<String, String>>() {
                                                    }.getType());
                            Timber.e(bindInfo.toString());
                            // The display name maps back to a platform key: "微信" to "wechat", "微博"
                            // to "sina" and "QQ" to "qq".
                            switch (platformName) {
                                case "微信":
                                    tvWx.setText(bindInfo.get("nikeName") + "");
                                    for (int i = 0; i < bean.getBindInfos().size(); i++) {
                                        if ("wechat".equals(bean.getBindInfos().get(i).getPlatform())) {
                                            LoginBean.BindInfosBean infosBean = bean.getBindInfos().get(i);
                                            infosBean.setId(bindInfo.get("id") + "");
                                            infosBean.setNikeName(bindInfo.get("nikeName") + "");

                                        }
                                    }
                                    break;
                                case "微博":
                                    tvWb.setText(bindInfo.get("nikeName") + "");
                                    for (int i = 0; i < bean.getBindInfos().size(); i++) {
                                        if ("sina".equals(bean.getBindInfos().get(i).getPlatform())) {
                                            LoginBean.BindInfosBean infosBean = bean.getBindInfos().get(i);
                                            infosBean.setId(bindInfo.get("id") + "");
                                            infosBean.setNikeName(bindInfo.get("nikeName") + "");

                                        }
                                    }
                                    break;
                                case "QQ":
                                    tvQq.setText(bindInfo.get("nikeName") + "");
                                    for (int i = 0; i < bean.getBindInfos().size(); i++) {
                                        if ("qq".equals(bean.getBindInfos().get(i).getPlatform())) {
                                            LoginBean.BindInfosBean infosBean = bean.getBindInfos().get(i);
                                            infosBean.setId(bindInfo.get("id") + "");
                                            infosBean.setNikeName(bindInfo.get("nikeName") + "");

                                        }
                                    }
                                    break;
                            }
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调到第三方库处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
