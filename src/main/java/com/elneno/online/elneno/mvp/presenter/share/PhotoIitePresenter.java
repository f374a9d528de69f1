/*
 * Builds the request for sharing one photo and sends it. It reads the injected PhotoItemState,
 * uploads the image through QiniuUtil.qiniuUPData, and uploads the recording as well when there is
 * one. It then posts everything to CommonService.shareUpload and gives the result string to the
 * view. The state is read only when send runs, so the view must fill it in first. The stages run
 * strictly in order: image URL, then the optional voice URL, then the post in upload. Each stage
 * adds keys to the same map.
 */
package com.elneno.online.elneno.mvp.presenter.share;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.elneno.online.elneno.app.utils.RxUtils;
import com.elneno.online.elneno.mvp.contract.share.PhotoIiteContract;
import com.elneno.online.elneno.mvp.model.api.service.CommonService;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.util.SystemUtil.RSA1Utils;
import com.elneno.online.util.SystemUtil.StringUtils;
import com.elneno.online.util.footImg.QiniuUtil;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

@ActivityScope
public class PhotoIitePresenter extends BasePresenter<PhotoIiteContract.Model, PhotoIiteContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Source of every request value; send reads it at call time, so only changes made before send
     * is called reach the request.
     */
    @Inject
    PhotoItemState photoItemState;

    @Inject
    public PhotoIitePresenter(PhotoIiteContract.Model model, PhotoIiteContract.View rootView
            ) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected collaborators after the base class has torn down; photoItemState
        // is left set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Precondition: imgPath and uuid must be set, because the map is filled before any upload
     * starts and getUuid().toString() is called directly.
     */
    public void send(){
        Map<String, String> map = new HashMap<>();
        map.put("localIdentifier",photoItemState.getImgPath());
        // Coordinates are added only when navigation is on, which is the default in
        // PhotoItemState. Each float becomes a decimal string first, e.g. 31.25f gives "31.25",
        // which is then passed to RSA1Utils.encryptByPublicKey.
        if (photoItemState.isNavigation()){
            map.put("latitude", RSA1Utils.encryptByPublicKey(photoItemState.getLatitude()+""));
            map.put("longitude",RSA1Utils.encryptByPublicKey(photoItemState.getLongitude()+""));
        }
        map.put("mood",photoItemState.getMood());
        // type and title both take getTitle(), so the two keys always carry the same value.
        map.put("type",photoItemState.getTitle());
        map.put("tag",photoItemState.getTag());
        map.put("shareId",photoItemState.getUuid().toString());
        map.put("title", photoItemState.getTitle());
        // The image upload runs first; the string it emits is stored as imgUrl in the shared map
        // before the next stage decides whether to upload audio.
        QiniuUtil.qiniuUPData(photoItemState.getImgPath(),0).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                map.put("imgUrl",s);
                if (photoItemState.isRecording()) {
                    return QiniuUtil.qiniuUPData(photoItemState.getRecordingPath(), 1);
                }else {
                    // Without a recording, a one-shot Observable emits an empty string and
                    // completes, so the chain still reaches the next stage with the same type.
                    return new Observable<String>() {
                        @Override
                        protected void subscribeActual(Observer<? super String> observer) {
                            observer.onNext("");
                            observer.onComplete();
                        }
                    };
                }

            }
        }).flatMap(new Function<String, ObservableSource<Map<String, String>>>() {
            @Override
            public ObservableSource<Map<String, String>> apply(String s) throws Exception {
                // Only a non-empty audio URL is stored, so the placeholder from the non-recording
                // branch leaves voiceUrl out of the request.
                if (!StringUtils.isEmpty(s)){
                    map.put("voiceUrl",s);
                }
                // Emits the now complete map once, so the subscriber receives all collected fields
                // together.
                return new Observable<Map<String, String>>() {
                    @Override
                    protected void subscribeActual( Observer<? super Map<String, String>> observer) {
                        observer.onNext(map);
                        observer.onComplete();
                    }
                };
            }
        }).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Map<String, String>>(mErrorHandler) {
                    // Each completed map is logged and handed to upload, which starts the network
                    // request on its own subscription.
                    @Override
                    public void onNext(Map<String, String> map) {
                        Timber.e(map.toString());
                        upload(map);
                    }

                    // Delegating to ErrorHandleSubscriber routes a failure from either upload
                    // stage to the injected RxErrorHandler; upload is not called in that case.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Posts the map as built; the service is fetched from the application component's repository
     * manager rather than from the presenter's model.
     */
    private void upload(Map map){
        CommonService mApiService = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager()
                .obtainRetrofitService(CommonService.class);
        // The request runs on the io scheduler, is retried through RetryWithDelay(2, 3), delivers
        // on the main thread and is bound to the view's lifecycle.
        mApiService.shareUpload(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // Only a successful response hides the loading indicator and passes the
                        // result's string form to the view; an unsuccessful one calls nothing on
                        // the view.
                        if (json.isSuccess()) {
                            Timber.e(json.getResult().toString());
                            mRootView.hideLoading();
                            mRootView.send(json.getResult().toString());
                        }
                    }
                });
    }
}
