/*
 * Lets a logged-in user change their nickname and, optionally, their avatar, then saves both to
 * the server. On every resume it checks the login and refills the field and the picture,
 * preferring edits still held in etStr and picturePath over the stored LoginBean. It then decides
 * whether the submit button is enabled. An image picked through PictureSelector comes back under
 * request code 188 and is previewed. On submit, the picture is uploaded first when there is one,
 * so its URL can go into the same updateLoginBean request as the nickname. A successful reply is
 * saved locally and closes the screen.
 */
package com.elneno.online.elneno.mvp.ui.activity.load;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.model.api.service.CommonService;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.model.entity.LoginBean;
import com.elneno.online.elneno.mvp.ui.widget.ClearEditText;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.elneno.online.util.SystemUtil.StringUtils;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.elneno.online.util.footImg.InfoUtil;
import com.elneno.online.util.footImg.QiniuUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SetNicknameActivity extends BaseActivity {
    /**
     * img, et, btnNext and text are assigned by SetNicknameActivity_ViewBinding and stay null
     * until that binding runs.
     */
    CircleImageView img;
    ClearEditText et;
    TextView btnNext;
    TextView text;
    private ImageLoader imageLoader;
    /**
     * Read from local storage in initData(); initbtnNext compares the typed text against its
     * nickname, so it must be loaded before that check runs.
     */
    private LoginBean userInfo;
    /**
     * Compressed local path of the picked image; empty means no new avatar, and a non-empty value
     * alone is enough to enable the button.
     */
    private String picturePath;
    /**
     * Last text seen by initbtnNext, kept so that a later onResume restores what the user typed
     * instead of the stored nickname.
     */
    private String etStr;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_nickname;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Only wires the text listener and the title; the field contents are filled from onResume
     * through initData().
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        et.setOnTextChanged(new ClearEditText.onTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                initbtnNext();
            }
        });
        text.setText("修改昵称");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaving without a login closes the screen; the loading popup is dismissed on both
        // branches.
        if (!InfoUtil.isLogin()) {
            finish();
        } else {
            initData();
        }
        LogingPoPupWindow.dismiss();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                showDialog();
                break;
            case R.id.btn_next:
                gettoken();

                break;
        }
    }

    /**
     * Opens a single-image gallery with a camera option, a square crop and compression; the result
     * arrives in onActivityResult under 188, which must match the case there.
     */
    private void showDialog() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves picturePath and the current preview unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Exactly one item is required; an empty or multi-item result is ignored.
                    if (selectList == null || selectList.size() != 1) {
                        break;
                    }
                    btnNext.setBackgroundResource(R.drawable.round_button_green);
                    btnNext.setEnabled(true);
                    // Uses the compressed file, since compress(true) was requested; the same path
                    // serves the preview and the later upload.
                    picturePath = selectList.get(0).getCompressPath();
                    imageLoader.loadImage(this, ImageConfigImpl
                            .builder()
                            .imageView(img)
                            .url(picturePath)
                            .build());
                    // Because picturePath is now non-empty, this reaches the same enabled state
                    // that the two lines above set directly.
                    initbtnNext();
                    break;
            }
        }
    }

    /**
     * The nickname is always sent, even when unchanged. With a picture, the request waits for the
     * upload and adds the returned URL as headPortrait; without one it goes out at once.
     */
    private void gettoken() {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", et.getText().toString());
        if (!StringUtils.isEmpty(picturePath)) {
            // If the upload fails, onNext never runs, so upData is not called and nothing is
            // saved.
            QiniuUtil.qiniuUpDataImg(picturePath, this).subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                @Override
                public void onNext(String url) {
                    map.put("headPortrait", url);
                    upData(map);
                }
            });
        }else {
            upData(map);
        }
    }


    /**
     * Prefers in-progress edits: if the user typed "abc", left to pick an image and came back,
     * etStr keeps "abc" in the field rather than resetting it to the stored nickname.
     */
    private void initData() {
        userInfo = InfoUtil.getUserInfo();
        if (!StringUtils.isEmpty(etStr)) {
            et.setText(etStr);
        } else {
            et.setText(userInfo.getNickname());
        }

        // A freshly picked local file wins over the stored avatar URL.
        String avatar ="";
        if (!StringUtils.isEmpty(picturePath)) {
            avatar = picturePath;
        } else {
            avatar = userInfo.getHeadPortrait();
        }
        imageLoader.loadImage(this, ImageConfigImpl
                .builder()
                .imageView(img)
                .url(avatar)
                .build());
        initbtnNext();
    }

    private void initbtnNext() {
        etStr = et.getText().toString();
        // && binds before ||, so the button is on when (text non-empty and different from the
        // stored nickname) or a picture is picked. Example: stored "Tom", text "Tom", no picture
        // gives disabled; the same text plus a picture gives enabled.
        if (!StringUtils.isEmpty(etStr) && !etStr.equals(userInfo.getNickname()) || !StringUtils.isEmpty(picturePath)) {
            btnNext.setBackgroundResource(R.drawable.round_button_green);
            btnNext.setEnabled(true);
        } else {
            btnNext.setBackgroundResource(R.drawable.round_button_border);
            btnNext.setEnabled(false);
        }
    }


    /**
     * Retries a failing request up to 2 times, 3 seconds apart, and is bound to the lifecycle so a
     * late reply after destruction is dropped. A reply with isSuccess false leaves the user on the
     * screen without a message here.
     */
    private void upData(Map map) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CommonService.class)
                .updateLoginBean(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson<LoginBean> userInfoBaseJson) {
                        if (userInfoBaseJson.isSuccess()) {
                            InfoUtil.saveUserinfo(userInfoBaseJson.getResult());
                            ToastyUtils.showSuccess("修改成功");
                            finish();
                        }

                    }
                });
    }

}
