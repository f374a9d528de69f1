// Stand-in for the Tencent X5 browser engine (not rebuilt): a view holding the platform's android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Forwards loading, scripting and progress calls to the platform WebView it holds. Here
 * capturePicture records only this view's current width and height, whereas the platform WebView's
 * capturePicture records the whole page.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(webView.getSettings());
        }
        return settings;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void setInitialScale(int scaleInPercent) {
        webView.setInitialScale(scaleInPercent);
    }

    /** The client hears the wrapped view's load progress, with this view as the source. */
    public void setWebChromeClient(final WebChromeClient client) {
        webView.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    /** A recording of what this view shows, at its size (at least 1 x 1). */
    public Picture capturePicture() {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(Math.max(1, getWidth()), Math.max(1, getHeight()));
        draw(canvas);
        picture.endRecording();
        return picture;
    }
}
