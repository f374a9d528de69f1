/*
 * Opens a page in the com.tencent.smtt WebView using "title", "url" and "type" extras from the
 * launching Intent. The title goes into a TextView, the url is loaded, and type 1 hides the ll
 * container. Web settings are applied after loadUrl has been called.
 */
package com.elneno.online.elneno.mvp.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.systembar.SystemBarHelper;
import com.elneno.online.elneno.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

public class BaseWebActivity extends BaseActivity {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll)
    LinearLayout ll;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        SystemBarHelper.setStatusBarDarkMode(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        // A missing "type" extra counts as 0, which keeps ll visible.
        int type = intent.getIntExtra("type", 0);
        Timber.e(url);
        // An empty title or url is skipped, leaving the layout's text or a blank page.
        if (!com.elneno.online.util.SystemUtil.StringUtils.isEmpty(title)) {
            text.setText(title);
        }
        if (!com.elneno.online.util.SystemUtil.StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        if (type == 1) {
            ll.setVisibility(View.GONE);
        }
        wedviewisDone();
    }

    /**
     * Turns on zoom with built-in controls and JavaScript, starts at a 25 percent scale and uses a
     * wide viewport so wide pages can be zoomed out to fit.
     */
    public void wedviewisDone() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        webView.setInitialScale(25);
        webView.getSettings().setUseWideViewPort(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_base_web; //指定该Activity/Fragment布局
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
