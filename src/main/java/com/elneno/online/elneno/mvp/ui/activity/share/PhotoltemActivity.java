/*
 * Shows one shared photo as a card (picture, title, tag, time, mood, user avatar, nickname and a
 * QR code) and lets the user send an image of that card to a social target or save it to the
 * gallery. The injected PhotoItemState holds the card's state. It is filled from the disk cache at
 * start, edited by the click handlers and by the update event, and read when the card is rendered.
 * A share click records a target string in the state and calls the presenter. The view's send
 * method then maps that string to a target, renders the card to a bitmap and shares or saves it.
 * After every send it makes a new QR code.
 */
package com.elneno.online.elneno.mvp.ui.activity.share;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.flyco.systembar.SystemBarHelper;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.utils.RxUtils;
import com.elneno.online.elneno.di.component.share.DaggerPhotoIiteComponent;
import com.elneno.online.elneno.di.module.share.PhotoIiteModule;
import com.elneno.online.elneno.mvp.contract.share.PhotoIiteContract;
import com.elneno.online.elneno.mvp.model.entity.LoginBean;
import com.elneno.online.elneno.mvp.presenter.share.PhotoIitePresenter;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.elneno.online.util.SystemUtil.BitmapUtil;
import com.elneno.online.util.SystemUtil.RecorderControl;
import com.elneno.online.util.SystemUtil.StringUtils;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.elneno.online.util.SystemUtil.ZXingUtils;
import com.elneno.online.util.footImg.InfoUtil;
import com.elneno.online.util.footImg.ShareUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.CustomPopupWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class PhotoltemActivity extends BaseActivity<PhotoIitePresenter> implements PhotoIiteContract.View {

    /**
     * Shared card state, injected by Dagger before initData runs. Every other method reads or
     * writes this one instance, and it is handed to the editing, preview and recording screens.
     */
    @Inject
    PhotoItemState photoItemState;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.icon_voice)
    ImageView iconVoice;
    @BindView(R.id.icon_nav)
    ImageView iconNav;
    @BindView(R.id.tv_mood)
    TextView tvMood;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.zxing_img)
    ImageView zxingImg;
    @BindView(R.id.rood_view)
    RelativeLayout rood_view;
    @BindView(R.id.button_qq)
    LinearLayout buttonQq;
    @BindView(R.id.button_qzone)
    LinearLayout buttonQzone;
    /**
     * Holds the recording popup only while it is on screen. It is set back to null when dismissed,
     * so a non-null value means a popup is showing.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Created on the first recording popup and then reused by later popups, so one recorder serves
     * the whole life of this screen.
     */
    private RecorderControl recorderControl;

    /**
     * Builds the Dagger component with a module bound to this view and injects the presenter and
     * photoItemState. It must run before initData, which reads photoItemState.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhotoIiteComponent
                .builder()
                .appComponent(appComponent)
                .photoIiteModule(new PhotoIiteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_item;
    }

    /**
     * Fills the state from cache before setRood_view, because setRood_view reads the image path,
     * location, time, title and tag from it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        SystemBarHelper.setStatusBarDarkMode(this);
        initPhotoItemState();
        setRood_view();
        Timber.e(DeviceUtils.getSDKVersionCode() + "  SDK版本");
        // On API level 28 (Build.VERSION_CODES.P) and above, the QQ and Qzone share buttons are
        // hidden, so those two targets cannot be chosen there.
        if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.P) {
            buttonQq.setVisibility(View.GONE);
            buttonQzone.setVisibility(View.GONE);
        }
    }

    /**
     * Copies image path, untaggable flag, tag, title, latitude, longitude and time from the cached
     * "PhotoItemState" object into the injected instance. Mood, uuid and the navigation flag are
     * not copied; setRood_view and setZxingImg set the last two.
     */
    private void initPhotoItemState() {
        PhotoItemState state = (PhotoItemState) CacheDiskUtils.getInstance().getSerializable("PhotoItemState");
        photoItemState.setImgPath(state.getImgPath());
        photoItemState.setIsUntaggable(state.getIsUntaggable());
        photoItemState.setTag(state.getTag());
        photoItemState.setTitle(state.getTitle());
        photoItemState.setLatitude(state.getLatitude());
        photoItemState.setLongitude(state.getLongitude());
        photoItemState.setTime(state.getTime());
    }


    /**
     * Renders the card from the state: a new QR code, the photo, the navigation icon, time, title
     * and tag. It then asks for the recording and storage permissions.
     */
    private void setRood_view() {
        setZxingImg();
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                .builder()
                .url(photoItemState.getImgPath())
                .imageView(img)
                .build());
        // A location of exactly 0,0 counts as "no location", so navigation starts off. Any other
        // coordinate turns it on.
        if (photoItemState.getLatitude() == 0 && photoItemState.getLongitude() == 0) {
            photoItemState.setNavigation(false);
            iconNav.setImageResource(R.mipmap.icon_nav_unselected);
        } else {
            photoItemState.setNavigation(true);
            iconNav.setImageResource(R.mipmap.icon_nav_selected);
        }

        tvTime.setText(photoItemState.getTime());
        tvTitle.setText(photoItemState.getTitle());
        // An empty tag keeps its space in the layout (INVISIBLE rather than GONE), so the rest of
        // the card does not shift.
        if (StringUtils.isEmpty(photoItemState.getTag())) {
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
        }
        tvTag.setText(photoItemState.getTag());
        // The permission results are not used here. The voice button checks the grant again at
        // click time before it opens the recorder.
        getPermission();
    }

    /**
     * A new random UUID goes into both the state and the QR code each time this runs, so every
     * shared card image carries its own id. The code is drawn as a 500x500 bitmap.
     */
    @Override
    public void setZxingImg() {
        UUID uuid = UUID.randomUUID();
        String url = "https://share.app.example/" + "/album/share/index?id=" + uuid.toString();
        photoItemState.setUuid(uuid);
        Timber.e(url);
        Bitmap logoBitmap = ZXingUtils.createQRImage(url, 500, 500);
        zxingImg.setImageBitmap(logoBitmap);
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

    /**
     * 申请录音和存储权限
     */
    private void getPermission() {
        /* runtime permissions */
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    @OnClick({
            R.id.icon_back
            , R.id.icon_preview
            , R.id.icon_voice
            , R.id.icon_nav
            , R.id.tv_mood
            , R.id.img_user
            , R.id.icon_edit
            , R.id.tv_tag
            , R.id.tv_time
            , R.id.tv_user
            , R.id.img
            , R.id.tv_title
            , R.id.button_wechat
            , R.id.button_pyq
            , R.id.button_qq
            , R.id.button_qzone
            , R.id.button_weibo
            , R.id.button_download
    })
    public void onViewClicked(View view) {
        // Clicks on any content field or the photo open the editing screen. Clicks on a share
        // button record a target name and hand off to the presenter.
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_preview:
                preview();
                break;
            case R.id.icon_voice:
                // All three permissions must be granted for the recording popup to open; otherwise
                // only an info toast is shown.
                boolean granted = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
                if (granted) {
                    //申请过权限
                    showRecordingPop();
                } else {
                    ToastyUtils.showInfo("没有录音权限，请开启");
                }
                break;
            case R.id.tv_mood:
            case R.id.img_user:
            case R.id.icon_edit:
            case R.id.tv_tag:
            case R.id.tv_time:
            case R.id.tv_user:
            case R.id.tv_title:
            case R.id.img:
                // The editing screen gets the current state through the disk cache under
                // "PhotoItemSetbean", not through the Intent.
                CacheDiskUtils.getInstance().put("PhotoItemSetbean", photoItemState);
                ArmsUtils.startActivity(PhotoItemSetActivity.class);
                break;
            case R.id.icon_nav:
                // With no location (0,0) the toggle is refused. Otherwise each tap flips the
                // navigation flag and swaps the icon to match.
                if (photoItemState.getLatitude() == 0 && photoItemState.getLongitude() == 0) {
                    ToastyUtils.showInfo("没有位置信息");
                } else {
                    if (photoItemState.isNavigation()) {
                        photoItemState.setNavigation(false);
                        iconNav.setImageResource(R.mipmap.icon_nav_unselected);
                    } else {
                        photoItemState.setNavigation(true);
                        iconNav.setImageResource(R.mipmap.icon_nav_selected);
                    }
                }
                break;
            // sendStr is set before mPresenter.send() so that send(String) below can read it to
            // pick the share target.
            case R.id.button_wechat:
                photoItemState.setSendStr("wechat");
                mPresenter.send();
                break;
            case R.id.button_pyq:
                photoItemState.setSendStr("pyq");
                mPresenter.send();
                break;
            case R.id.button_qq:
                photoItemState.setSendStr("qq");
                mPresenter.send();
                break;
            case R.id.button_qzone:
                photoItemState.setSendStr("qzone");
                mPresenter.send();
                break;
            case R.id.button_weibo:
                photoItemState.setSendStr("weibo");
                mPresenter.send();
                break;
            case R.id.button_download:
                photoItemState.setSendStr("download");
                mPresenter.send();
                break;
        }
    }


    /**
     * Hands the preview screen a snapshot of the photo view and the current state through the disk
     * cache, then opens it.
     */
    private void preview() {
        CacheDiskUtils.getInstance().put("PhotoItemWebActivityBitmap", ImageUtils.view2Bitmap(img));
        CacheDiskUtils.getInstance().put("PhotoItemWebBean", photoItemState);
        ArmsUtils.startActivity(PhotoItemWebActivity.class);
    }

    /**
     * The card bitmap is taken here, before the chain starts, because rendering touches views. The
     * save itself runs on the schedulers that RxUtils.applySchedulers picks.
     */
    private void download() {
        final Bitmap bitmap = getBitmap();
        Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<Boolean>>() {

                    @Override
                    public ObservableSource<Boolean> apply(Integer integer) throws Exception {
                        // Emits exactly one value, the result of saving to the gallery, and then
                        // completes. Observable.just(0) only starts the chain, and its value is
                        // ignored.
                        return new Observable<Boolean>() {
                            @Override
                            protected void subscribeActual(Observer<? super Boolean> observer) {

                                observer.onNext(BitmapUtil.saveImageToGallery(PhotoltemActivity.this, bitmap));

                                observer.onComplete();
                            }
                        };
                    }
                })
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<Boolean>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Boolean b) {
                        if (b) {
                            ToastyUtils.showInfo("保存成功");
                        } else {
                            ToastyUtils.showError("保存失败");
                        }
                    }
                });
    }

    /**
     * Any open popup is dismissed first, so at most one recording popup exists. Flag 1 tells the
     * view a recording already exists and flag 0 that none does.
     */
    private void showRecordingPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        PhotoItemRecordingView recordingView = new PhotoItemRecordingView(this);
        if (photoItemState.isRecording()) {
            recordingView.setflag(1);
        } else {
            recordingView.setflag(0);
        }
        recordingView.setPhotoItemState(photoItemState);
        // The RecorderControl is reused so that a recording made in an earlier popup stays
        // available when the popup opens again.
        if (recorderControl == null) {
            recorderControl = new RecorderControl("分享页录音");
        }
        recordingView.setRecorderControl(recorderControl);
        // OK, back and delete all close the popup. Any change to the recording state shows up
        // through the voice icon refreshed in dismissRecordingPop.
        recordingView.setOnViewClickBack(new PhotoItemRecordingView.OnViewClickBack() {
            @Override
            public void onViewClickBack(View view) {
                switch (view.getId()) {
                    case R.id.btn_ok:
                    case R.id.btn_back:
                        dismissRecordingPop();
                        break;
                    case R.id.btn_delete:
                        dismissRecordingPop();
                        break;
                }
            }
        });
        this.popupWindow = CustomPopupWindow.builder()
                .contentView(recordingView)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .build();
        this.popupWindow.show();
    }

    /**
     * Sets the voice icon from photoItemState.isRecording() and clears the popup. This needs a
     * non-null popupWindow, which holds because it is only called from the open popup's callback.
     */
    private void dismissRecordingPop() {


        if (photoItemState.isRecording()) {
            iconVoice.setImageResource(R.mipmap.icon_voice_selected);
        } else {
            iconVoice.setImageResource(R.mipmap.icon_voice_unselected);
        }

        popupWindow.dismiss();
        popupWindow = null;
    }

    /**
     * Renders rood_view, the whole card, into a bitmap. An empty mood line is hidden during the
     * capture so that it leaves only a blank area, and it is set back to VISIBLE afterward.
     */
    private Bitmap getBitmap() {
        Timber.e("" + StringUtils.isEmpty(tvMood.getText().toString()));
        if (StringUtils.isEmpty(tvMood.getText().toString())) {
            tvMood.setVisibility(View.INVISIBLE);
        }
        Bitmap bitmap = ImageUtils.view2Bitmap(rood_view);

        tvMood.setVisibility(View.VISIBLE);
        return bitmap;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * The login check runs on every resume. A logged-out user gets a toast and the screen closes;
     * otherwise the avatar and nickname are reloaded, so changes made elsewhere appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //判断是否登录
        if (InfoUtil.isLogin()) {
            LoginBean bean = InfoUtil.getUserInfo();
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this
                    , ImageConfigImpl.builder()
                            .url(bean.getHeadPortrait())
                            .imageView(imgUser)
                            .build());
            tvUser.setText(bean.getNickname());
        } else {
            ToastyUtils.showInfo("请先登录");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the share SDK can finish its callbacks after
        // the target app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EventBus handler for the "photo_share_item_editor_tag" event. It reads the keys "mood",
     * "tag", "title" and "imgpath" from the map, stores each in the state, updates the matching
     * view and reloads the photo.
     */
    @Subscriber(tag = "photo_share_item_editor_tag")
    private void update(Map<String, String> map) {
        photoItemState.setMood(map.get("mood"));
        tvMood.setText(map.get("mood"));
        photoItemState.setTag(map.get("tag"));
        if (StringUtils.isEmpty(map.get("tag"))) {
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
        }
        tvTag.setText(map.get("tag"));
        photoItemState.setTitle(map.get("title"));
        tvTitle.setText(map.get("title"));
        photoItemState.setImgPath(map.get("imgpath"));
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                .builder()
                .url(photoItemState.getImgPath())
                .imageView(img)
                .build());
    }

    /**
     * The PlatformName argument is not read; the target comes from photoItemState.getSendStr().
     * For example, "qzone" maps to index 5, which shares the card bitmap to SHARE_MEDIA.QZONE,
     * while "download" maps to 0 and saves it to the gallery.
     */
    @Override
    public void send(String PlatformName) {
        int index = -1;
        // A string outside the six listed names leaves index at -1, which matches no case below,
        // so nothing is shared.
        switch (photoItemState.getSendStr()) {
            case "wechat":
                index = 1;
                break;
            case "pyq":
                index = 2;
                break;
            case "qq":
                index = 3;
                break;
            case "weibo":
                index = 4;
                break;
            case "qzone":
                index = 5;
                break;
            case "download":
                index = 0;
                break;
        }
        switch (index) {
            case 1:
                ShareUtils.share(this, SHARE_MEDIA.WEIXIN, getBitmap());
                break;
            case 2:
                ShareUtils.share(this, SHARE_MEDIA.WEIXIN_CIRCLE, getBitmap());
                break;
            case 3:
                ShareUtils.share(this, SHARE_MEDIA.QQ, getBitmap());
                break;
            case 4:
                ShareUtils.share(this, SHARE_MEDIA.SINA, getBitmap());
                break;
            case 5:
                ShareUtils.share(this, SHARE_MEDIA.QZONE, getBitmap());
                break;
            case 0:
                download();
                break;

        }
        // A new UUID and QR code are made after each send, so the next shared image does not reuse
        // this one's id.
        setZxingImg();
    }
}
