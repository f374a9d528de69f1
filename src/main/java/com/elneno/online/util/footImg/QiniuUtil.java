/*
 * Uploads local files to Qiniu storage and hands back their public URLs as RxJava Observables.
 * Each upload first fetches an upload token from the app's CommonService. It then builds a storage
 * key from the token's resource id, the current time in milliseconds and the file's last path
 * segment, and passes the file to a new UploadManager built by uploadConfiguration. qiniuUpDataImg
 * is tied to an activity: it shows a loading popup, turns a missing token into an empty completion
 * and follows the activity lifecycle. qiniuUPData needs no activity and turns a reply whose code
 * is not 0 into an error. It uploads a video's thumbnail in place of an mp4 file and adds image
 * dimensions to type 0 URLs.
 */
package com.elneno.online.util.footImg;

import com.blankj.utilcode.util.Utils;
import com.elneno.online.elneno.mvp.model.api.service.CommonService;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.model.entity.TokenBean;
import com.elneno.online.elneno.mvp.ui.widget.LogingPoPupWindow;
import com.elneno.online.util.SystemUtil.BitmapUtil;
import com.elneno.online.util.SystemUtil.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.Date;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * 上传到七牛
 */

public class QiniuUtil {
    /** Qiniu's upload host as a URL, e.g. http://127.0.0.1:18080 for the server stand-in; unset, the SDK picks Qiniu's own. */
    public static final String UP_HOST_PROPERTY = "elneno.qiniu.upHost";

    /**
     * Builds the SDK configuration used by both upload paths; the system property is read again on
     * every call, so changing it affects the next upload without a restart. When the property is
     * not set, the builder's defaults are kept.
     */
    private static Configuration uploadConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        String host = System.getProperty(UP_HOST_PROPERTY);
        if (!StringUtils.isEmpty(host)) {
            URI uri = URI.create(host);
            builder.zone(new FixedZone(new String[]{uri.getAuthority()})).useHttps("https".equals(uri.getScheme()));
        }
        return builder.build();
    }

    /**
     * 获取七牛 token
     *
     * @param baseActivity
     * @return
     */
    public static Observable<TokenBean> getTokenBean(BaseActivity baseActivity) {
        // The inner token request retries 2 times, 3 apart, before giving up. A non-success reply
        // or a request error still emits one empty TokenBean and completes, so callers must check
        // the token for emptiness rather than wait for an error. A request error also goes to the
        // app's rxErrorHandler.
        return Observable.create(new ObservableOnSubscribe<TokenBean>() {
            @Override
            public void subscribe(ObservableEmitter<TokenBean> emitter) throws Exception {
                // The token request is made inside subscribe, so each subscriber to the returned
                // Observable sends its own request. The call runs on the io scheduler, is
                // delivered on the main thread and is dropped when the activity's lifecycle ends.
                ArmsUtils.obtainAppComponentFromContext(baseActivity).repositoryManager().obtainRetrofitService(CommonService.class)
                        .getToken()
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 3))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(baseActivity))
                        .subscribe(new ErrorHandleSubscriber<BaseJson<TokenBean>>(ArmsUtils.obtainAppComponentFromContext(baseActivity).rxErrorHandler()) {
                            @Override
                            public void onNext(BaseJson<TokenBean> tokenBeanBaseJson) {
                                // Success is judged by isSuccess here, while qiniuUPData checks
                                // getCode() == 0 instead.
                                if (tokenBeanBaseJson.isSuccess()) {
                                    emitter.onNext(tokenBeanBaseJson.getResult());
                                } else {
                                    emitter.onNext(new TokenBean());
                                }
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // Emitting an empty bean and then completing means downstream
                                // never receives onError from this Observable.
                                emitter.onNext(new TokenBean());
                                emitter.onComplete();
                            }
                        });

            }
        }).observeOn(AndroidSchedulers.mainThread())//操作执行在onNext返回主线程操作
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(baseActivity));
    }

    /**
     * 上传到七牛
     * @param fileName
     * @param baseActivity
     * @return
     */
    public static Observable<String> qiniuUpDataImg(String fileName,BaseActivity baseActivity) {
        // Shows the loading popup on subscribe, fetches a token, uploads fileName, and emits
        // baseUrl + "/" + key once, completes empty when no token was obtained, or errors when the
        // upload fails.
        return Observable.create(
                new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        //1.拿到Token
                        QiniuUtil.getTokenBean(baseActivity).subscribe(new Consumer<TokenBean>() {
                            @Override
                            public void accept(TokenBean tokenBean) throws Exception {
                                if (!StringUtils.isEmpty(tokenBean.getToken())) {
                                    // A new UploadManager is built for each upload, so no SDK
                                    // state is shared between calls.
                                    UploadManager uploadManager = new UploadManager(uploadConfiguration());
                                    // The two-argument getPath always puts the key under the image
                                    // folder, whatever the file type.
                                    String path = getPath(fileName, tokenBean);
                                    // The final null is the upload options argument, so the SDK's
                                    // default options apply.
                                    uploadManager.put(fileName, path, tokenBean.getToken(), new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            // The emitted URL is built from the key passed back to
                                            // complete(), joined to the token's base URL with a
                                            // single slash. A failed upload errors instead.
                                            if (info.isOK()) {
                                                emitter.onNext(tokenBean.getBaseUrl() + "/" + key);
                                                emitter.onComplete();
                                            } else {
                                                emitter.onError(new Throwable(info.error));
                                            }
                                        }
                                    }, null);

                                } else {
                                    // With no token, subscribers get onComplete without any
                                    // onNext. The only way to tell this case apart from success is
                                    // that no URL arrives.
                                    emitter.onComplete();
                                }
                            }
                        });

                    }
                }

        ).observeOn(AndroidSchedulers.mainThread())//操作执行在onNext返回主线程操作

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //在此处显示loading
                    LogingPoPupWindow.show(baseActivity);

                })
                .doFinally(() -> {
                    // The popup is hidden when the upload completes, fails or is disposed.
                    LogingPoPupWindow.dismiss();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(baseActivity));
    }

    /**
     * 上传到七牛的路径
     *
     * @param fileName
     * @param item
     * @return
     */
    private static String getPath(String fileName, TokenBean item) {
        // The key is "android/daKaPhoto/image/<resourceId>/<millis><name>" with no separator
        // between time and name. For example, fileName "/sdcard/DCIM/a.jpg", resourceId 7 and time
        // 123 give "android/daKaPhoto/image/7/123a.jpg".
        String path = "android/daKaPhoto/image/"
                + item.getResourceId()
                + "/";

        // Only the last "/" segment is kept. A fileName with no slash is used whole.
        String[] split = fileName.split("/");
        String name = split[split.length - 1];
        // The millisecond prefix keeps two uploads of the same file name apart, as long as they
        // happen in different milliseconds.
        long time = new Date().getTime();
        path += time + name;
        return path;
    }

    /**
     * 获取 token 后上传文件，mp4 文件上传其缩略图
     *
     * @param fileName
     * @param type
     * @return
     */
    public static Observable<String> qiniuUPData(String fileName, int type) {
        // just(0) only starts the chain, so the token request is sent on subscription. No
        // schedulers, retry or lifecycle binding are applied here; the caller chooses threads and
        // disposal.
        return Observable.just(0).
                flatMap(new Function<Integer, ObservableSource<BaseJson<TokenBean>>>() {
                    @Override
                    public ObservableSource<BaseJson<TokenBean>> apply(Integer integer) throws Exception {
                        //1.拿到Token
                        return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager()
                                .obtainRetrofitService(
                                        CommonService.class)
                                .getToken();
                    }
                }).
                flatMap(new Function<BaseJson<TokenBean>, ObservableSource<TokenBean>>() {
                    @Override
                    public ObservableSource<TokenBean> apply(BaseJson<TokenBean> tokenBeanBaseJson) throws Exception {
                        // A code of 0 passes the result on. Any other code ends the chain with an
                        // error carrying the server's message, so no upload is tried.
                        return new Observable<TokenBean>() {
                            @Override
                            protected void subscribeActual(Observer<? super TokenBean> observer) {
                                if (tokenBeanBaseJson.getCode() == 0) {
                                    observer.onNext(tokenBeanBaseJson.getResult());
                                    observer.onComplete();
                                } else {
                                    observer.onError(new Throwable(tokenBeanBaseJson.getMsg()));
                                }
                            }
                        };
                    }
                })
                .flatMap(new Function<TokenBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(TokenBean tokenBean) throws Exception {
                        return new Observable<String>() {
                            @Override
                            protected void subscribeActual(Observer<? super String> observer) {
                                // An empty token completes the inner Observable without a value,
                                // so the whole chain completes with no URL.
                                if (!StringUtils.isEmpty(tokenBean.getToken())) {
                                    UploadManager uploadManager = new UploadManager(uploadConfiguration());
                                    // The three-argument getPath puts the key under the voice
                                    // folder when type is 1.
                                    String path = getPath(fileName, tokenBean, type);

                                    // The extension is the text after the last dot. A name without
                                    // a dot gives the whole name, because lastIndexOf returns -1
                                    // and substring(0) follows. The match is case-sensitive, so
                                    // "clip.MP4" is uploaded as is.
                                    String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
                                    // For mp4 the thumbnail file is uploaded, while the key is
                                    // still derived from fileName and ends in ".mp4".
                                    String uploadFile = fileExtension.equals("mp4")
                                            ? BitmapUtil.getVideoThumbnailPath(Utils.getApp(), fileName) : fileName;

                                    uploadManager.put(uploadFile, path, tokenBean.getToken(), new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            // Logs the returned key at error level, on success and
                                            // failure alike.
                                            Timber.e(key);
                                            if (!info.isOK()) {
                                                observer.onError(new Throwable(info.error));
                                                return;
                                            }
                                            // Dimensions are read from fileName, the original
                                            // file, not from the uploaded one.
                                            if (type == 0) {
                                                int[] imageWidthHeight = BitmapUtil.getImageWidthHeight(fileName);
                                                int viewWidth = imageWidthHeight[0]; //图片的宽度
                                                int viewHeight = imageWidthHeight[1];   //图片的高度
                                                // Only type 0 gets the imageView2 suffix. For base
                                                // URL B, key "k" and a 640 by 480 image, the result
                                                // is "B/k?imageView2/1/w/640/h/480". Other types get
                                                // "B/k".
                                                String imgViewAddr = tokenBean.getBaseUrl() + "/" + key + "?imageView2/1/w/" +
                                                        viewWidth + "/h/" + viewHeight;
                                                observer.onNext(imgViewAddr);
                                            } else {
                                                observer.onNext(tokenBean.getBaseUrl() + "/" + key);
                                            }
                                            // Each successful upload emits exactly one URL and
                                            // then completes.
                                            observer.onComplete();

                                        }
                                    }, null);

                                } else {
                                    observer.onComplete();
                                }
                            }
                        };
                    }
                });
    }

    /**
     * type =1 的时候是音频文件夹，其他都是图片文件夹
     *
     * @param fileName
     * @param item
     * @param type
     * @return
     */
    private static String getPath(String fileName, TokenBean item, int type) {
        // Type 1 picks the voice folder; any other value, including 0, picks the image folder.
        String path = type == 1 ? "android/daKaPhoto/voice/" : "android/daKaPhoto/image/";
        path += item.getResourceId() + "/";
        // The rest of the key follows the same rule as the two-argument getPath: resource id
        // folder, then millisecond time joined directly to the last path segment.
        String[] split = fileName.split("/");
        String name = split[split.length - 1];
        long time = new Date().getTime();
        path += time + name;
        Timber.e(path);
        return path;
    }

}
