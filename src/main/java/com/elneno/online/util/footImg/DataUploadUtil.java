/*
 * Uploads pending upload data from the local greenDAO store to the server, and shows the server's
 * message as a toast. getData builds one Rx chain. It reads the rows, DES-encrypts four location
 * fields of each bean with a single key, and wraps the list together with that key (RSA-encrypted)
 * into a JSON body. It then posts the body with CommonService.upload and routes the result to
 * toasts or to the app's rxErrorHandler. dataUpload only triggers getData, and setData separately
 * re-reads the same rows.
 */
package com.elneno.online.util.footImg;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.app.utils.RxUtils;
import com.elneno.online.elneno.mvp.model.api.service.CommonService;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.model.entity.UpPhotoBean;
import com.elneno.online.util.SystemUtil.DESUtil;
import com.elneno.online.util.SystemUtil.RSA1Utils;
import com.elneno.online.util.SystemUtil.ToastyUtils;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 描    述：数据上传
 */
public class DataUploadUtil {

    /**
     * 上传
     *
     * @param view   IView
     */
    public static Observable<String> dataUpload(IView view) {
        // Subscribing runs getData, which subscribes its own upload chain. This emitter then
        // completes with no String item, so the upload's outcome reaches the user only through the
        // toasts in getData and never through this Observable.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            getData(view);
            emitter.onComplete();
        }).compose(RxUtils.applySchedulers(view));
    }

    public static Observable<List<UpPhotoBean>> getData(IView view) {
        // One DES key per call: the encryption stage and the body-building stage both capture it.
        // Every field is therefore encrypted with the same key that is sent, RSA-encrypted, as
        // secretKey.
        String key = DESUtil.getKey();
        // The seed value 0 is ignored; it only starts the chain. Each flatMap hands exactly one
        // item to the next stage: the row list, the encrypted list, the request body, then the
        // server reply.
        Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<List<UpPhotoBean>>>() {
                    @Override
                    public ObservableSource<List<UpPhotoBean>> apply(Integer integer) throws Exception {
                        return new Observable<List<UpPhotoBean>>() {
                            @Override
                            protected void subscribeActual(Observer<? super List<UpPhotoBean>> observer) {
                                Timber.e("   第一次处理");
                                // All upload rows are read in one query and emitted as a single
                                // List item, after each bean is logged.
                                List<UpPhotoBean> list = DBFootPointUtil.getDBFootPointUtil().getUpPhotoData();
                                for (int i = 0; i < list.size(); i++) {
                                    Timber.e(list.get(i).toString());
                                }
                                observer.onNext(list);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .flatMap(new Function<List<UpPhotoBean>, ObservableSource<List<UpPhotoBean>>>() {
                    @Override
                    public ObservableSource<List<UpPhotoBean>> apply(List<UpPhotoBean> list) throws Exception {
                        return new Observable<List<UpPhotoBean>>() {
                            @Override
                            protected void subscribeActual(Observer<? super List<UpPhotoBean>> observer) {
                                Timber.e("   第二次处理");
                                // The beans are changed in place, so the list object passed on now
                                // holds ciphertext in these four fields. All other bean fields go
                                // into the body as they were read.
                                for (int i = 0; i < list.size(); i++) {
                                    UpPhotoBean bean = list.get(i);
                                    bean.setLongitude(DESUtil.encryptor(bean.getLongitude(), key));
                                    bean.setLatitude(DESUtil.encryptor(bean.getLatitude(), key));
                                    bean.setAltitude(DESUtil.encryptor(bean.getAltitude(), key));
                                    bean.setCourse_angle(DESUtil.encryptor(bean.getCourse_angle(), key));
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    Timber.e(list.get(i).toString());
                                }
                                observer.onNext(list);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .flatMap(new Function<List<UpPhotoBean>, ObservableSource<RequestBody>>() {
                    @Override
                    public ObservableSource<RequestBody> apply(List<UpPhotoBean> list) throws Exception {
                        return new Observable<RequestBody>() {
                            @Override
                            protected void subscribeActual(Observer<? super RequestBody> observer) {
                                // The Gson instance comes from the app component, so the body uses
                                // whatever Gson configuration the app registers there.
                                Gson gson = ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).gson();
                                // The wrapper carries the encrypted list plus the session key
                                // encrypted with the RSA public key.
                                UpPhotoBean.UPDataJson data_json = new UpPhotoBean.UPDataJson();
                                data_json.setList(list);
                                data_json.setSecretKey(RSA1Utils.encryptByPublicKey(key));
                                String s = gson.toJson(data_json);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
                                observer.onNext(body);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .flatMap(new Function<RequestBody, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(RequestBody requestBody) throws Exception {
                        // The Retrofit service is obtained from the repository manager on each
                        // call. Its upload result becomes the chain's only remaining item.
                        return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager()
                                .obtainRetrofitService(CommonService.class)
                                .upload(requestBody);
                    }
                })
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new Observer<BaseJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseJson baseJson) {
                        // The server's msg is shown as a success or an error, as its code says.
                        if (baseJson.isSuccess()) {
                            ToastyUtils.showSuccess(baseJson.getMsg());
                        } else {
                            ToastyUtils.showError(baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors signalled down the chain, including a failed upload call, are
                        // passed to the app component's rxErrorHandler instead of being shown
                        // here.
                        ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).rxErrorHandler().handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // This returned Observable is independent of the upload chain above. Subscribing to it
        // only logs and queries the upload rows again, and that result is not emitted.
        return Observable.create(
                new ObservableOnSubscribe<List<UpPhotoBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<UpPhotoBean>> emitter) {
                        Timber.e("第一次处理");
                        DBFootPointUtil.getDBFootPointUtil().getUpPhotoData();
                    }
                }).compose(RxUtils.applySchedulers(view));
    }

    /**
     * Emits the rows currently returned by getUpPhotoData once, then completes, on the schedulers
     * applied for the given view.
     */
    public static Observable<List<UpPhotoBean>> setData(IView view, List<UpPhotoBean> list) {
        return Observable.create(
                new ObservableOnSubscribe<List<UpPhotoBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<UpPhotoBean>> emitter) {
                        Timber.e("第二次处理");
                        List<UpPhotoBean> upPhotoData = DBFootPointUtil.getDBFootPointUtil().getUpPhotoData();
                        emitter.onNext(upPhotoData);
                        emitter.onComplete();
                    }
                }).compose(RxUtils.applySchedulers(view));
    }
}
