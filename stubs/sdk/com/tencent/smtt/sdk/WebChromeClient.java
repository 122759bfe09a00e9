// Stand-in for Tencent X5's WebChromeClient (page events of the browser UI).
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onReceivedTitle(WebView view, String title) {
    }
}
