// Stand-in for the Tencent X5 browser engine: page callbacks, fed by the wrapped android.webkit.WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
