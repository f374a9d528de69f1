/*
 * Shows a map page in an embedded web view and feeds it this device's footprint points and a geo
 * mask, then answers taps from the page. When the page first reaches full progress, initwebView
 * fetches the mask from the server and getinitStr reads the points from the local database,
 * storing the rows in list. Both are sent to the page's JavaScript init function. Page callbacks
 * arrive through the "android" bridge and go to the handler, which either draws a thumbnail back
 * into the page or opens a photo browser. The share button snapshots the web view into img.
 */
package com.elneno.online.elneno.mvp.ui.activity.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.model.api.service.CommonService;
import com.elneno.online.elneno.mvp.model.entity.BaseJson;
import com.elneno.online.elneno.mvp.model.entity.GeoMaskBean;
import com.elneno.online.elneno.mvp.model.entity.MapWebBean;
import com.elneno.online.util.SystemUtil.BitmapUtil;
import com.elneno.online.util.SystemUtil.MediaFileUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

public class MapWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.web_ll)
    LinearLayout web_ll;
    /**
     * True from loadUrl until the first time progress reaches 100, so the server request and init
     * call run once even if progress reports 100 again.
     */
    private boolean initFlag;
    private String flag, id;

    /**
     * Filled only by getinitStr, which runs inside a successful mask response, so setImg depends
     * on that response having come back first.
     */
    private List<MapWebBean> list;

    /**
     * Created on the main thread, so messages posted from the JavaScript bridge are handled where
     * views may be touched; what 3 means draw a thumbnail and what 2 means open the browser.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                String img_id = (String) msg.obj;
                setImg(img_id);


            } else if (msg.what == 2) {
                String img_id = (String) msg.obj;
                Intent intent = new Intent(MapWebActivity.this, MapPhotoBrowseActivity.class);
                intent.putExtra("flag", flag);
                intent.putExtra("id", id);
                intent.putExtra("imgid", img_id);
                ArmsUtils.startActivity(intent);
            }
        }
    };


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_map_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.flyco.systembar.SystemBarHelper.setStatusBarDarkMode(this);//状态栏黑字

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // Starts the page at 25 percent scale, and together with zoom support and the wide
        // viewport the user can zoom in.
        webView.setInitialScale(25);
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        flag = getIntent().getStringExtra("flag");
        id = getIntent().getStringExtra("id");
        webView.loadUrl("https://pro.photomap.example/dakaphoto/map_tag_image.html");
        initFlag = true;

        // Waiting for progress 100 makes the page's init and draw functions exist before they are
        // called.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100 && initFlag) {
                    initwebView();
                    initFlag = false;
                }
            }

        });

        // Registers this activity under the name "android", so only its @JavascriptInterface
        // methods are callable from the page.
        webView.addJavascriptInterface(this, "android");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initwebView() {
        CommonService service = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CommonService.class);

        // A failed request is retried with a delay; results come back on the main thread and are
        // dropped once the activity's lifecycle ends.
        service.mask().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            Gson gson = new Gson();
                            String resultStr = baseJson.getResult().toString();
                            Timber.e(resultStr);
                            GeoMaskBean bean = gson.fromJson(resultStr, GeoMaskBean.class);
                            Timber.e(gson.toJson(bean));
                            String maskJson = gson.toJson(bean);
                            String jsonInit = "{\"point\":" + gson.toJson(getinitStr()) + ",\"mask\":" + maskJson + "}";
                            Timber.e(jsonInit);
                            // escape for the single-quoted JS string literal
                            String jsArg = jsonInit.replace("\\", "\\\\").replace("'", "\\'");
                            // Runs only on success; a failed response leaves the page without
                            // points or mask.
                            webView.evaluateJavascript("javascript:init('" + jsArg + "')", null);
                        }
                    }
                });

    }

    /**
     * Every row whose img_id matches is drawn, so duplicate ids send several draw calls; an
     * unknown id or an unrecognised file type sends nothing.
     */
    private void setImg(String img_id) {
        for (int i = 0; i < list.size(); i++) {
            if (img_id.equals(list.get(i).getImg_id())) {
                String filepath = list.get(i).getLocal_identifier();
                Bitmap bitmap = null;
                if (MediaFileUtil.isImageFileType(filepath)) {
                    bitmap = BitmapUtil.getImageThumbnail(filepath, 500, 500);

                } else if (MediaFileUtil.isVideoFileType(filepath)) {
                    bitmap = BitmapUtil.getVideoThumbnail(filepath, 500, 500, MediaStore.Video.Thumbnails.MINI_KIND);

                }

                if (bitmap != null) {
                    Timber.e("bitmap!=null");
                    // Line breaks are stripped because a raw newline inside the single-quoted JS
                    // string literal would end it early.
                    String bstr = BitmapUtil.bitmapToBase64(bitmap);
                    bstr = bstr.replaceAll("\\n", "");
                    bstr = bstr.replaceAll("\\r", "");

                    String drawJson = "{\"type\":\"png\",\"code\":\"" + bstr + "\"}";
                    Timber.e(drawJson);
                    webView.evaluateJavascript("javascript: draw('" + drawJson + "')", null);

                }
            }
        }


    }

    /**
     * Called from the page's script, not the main thread; the message must be a JSON object with
     * an img_id field.
     */
    @JavascriptInterface
    public void actionOfJSSelectedAnnoView(String message) {
        JsonObject jsonObject = new JsonParser().parse(message).getAsJsonObject();
        String img_id = jsonObject.get("img_id").getAsString();
        Message msg = handler.obtainMessage();
        msg.what = 3;
        msg.obj = img_id;
        handler.sendMessage(msg);

    }

    /**
     * Same parsing as the call above, but the handler opens the photo browser with the current
     * flag and id instead of drawing.
     */
    @JavascriptInterface
    public void actionOfJSSelectedAnnoPicture(String message) {
        JsonObject jsonObject = new JsonParser().parse(message).getAsJsonObject();
        String img_id = jsonObject.get("img_id").getAsString();
        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = img_id;
        handler.sendMessage(msg);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Builds a table with "<" around each cell, "<,<" between cells and "<>" after each row,
     * header first; a row with id 7 becomes "<7<,<30.5<,<120.1<,<park<>".
     */
    private String getinitStr() {
        String sql = "";
        // A flag of "type" selects the mapType query, and any other value, including null, selects
        // mapTag; both are filtered by id.
        if ("type".equals(flag)) {
            sql = ConstantSQL.getSQL("mapType", id);

        } else {
            sql = ConstantSQL.getSQL("mapTag", id);

        }
        list = DBFootPointUtil.getDBFootPointUtil().getMapWebData(sql);

        StringBuffer sb = new StringBuffer();
        //手动添加title
        sb.append("<img_id<,<latitude<,<longitude<,<tags<>");
        for (int i = 0; i < list.size(); i++) {

            MapWebBean bean = list.get(i);

            StringBuffer sbb = new StringBuffer();
            sbb.append("<" + bean.getImg_id());
            sbb.append("<,<" + bean.getLatitude());
            sbb.append("<,<" + bean.getLongitude());
            sbb.append("<,<" + bean.getTags());
            sbb.append("<>");
            sb.append(sbb.toString());
        }
        return sb.toString();
    }

    @OnClick({R.id.btn_share, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_share:
                share();
                break;
        }
    }

    private void share() {
        // The capture can be null before layout, and then the image view is cleared.
        Bitmap bitmap = captureWebView(webView);
        img.setImageBitmap(bitmap);
    }


    @Override
    protected void onDestroy() {
        // Drops pending bridge messages so no thumbnail draw or activity launch runs after the web
        // view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private static Bitmap captureWebViewKitKat(WebView webView) {
        Picture snapShot = webView.capturePicture();

        int width = snapShot.getWidth();
        int height = snapShot.getHeight();

        if (width <= 0 || height <= 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        snapShot.draw(canvas);
        return bitmap;
    }


    /**
     * 截屏
     */
    public static Bitmap captureWebView1(WebView webView) {
        Picture snapShot = webView.capturePicture();
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }

    /**
     * 截屏
     */
    public static Bitmap captureWebView(WebView webView) {
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        Picture snapShot = webView.capturePicture();
        Bitmap bmp = null;
        // Bitmap.createBitmap throws for a zero size, so a page not laid out yet yields null.
        if (snapShot.getWidth() <= 0 || snapShot.getHeight() <= 0) {
            webView.destroyDrawingCache();
            return null;
        }

        bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(),
                Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bmp);
        snapShot.draw(canvas);
        canvas.save();
        canvas.restore();
        webView.destroyDrawingCache();
        return bmp;
    }

}
