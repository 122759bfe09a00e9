/*
 * Screen that loads the URL from the "url" extra in a WebView, keeps every link inside that
 * WebView and copies each page title into the toolbar. Back steps through the WebView history
 * before it leaves the screen. The WebView is resumed, paused and destroyed along with the
 * activity.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartarex.taotao.R;

public class WebActivity extends BasicActivity {
    /**跳转到WebActivity
     * @param context 启动用的上下文
     * @param url 要加载的网址
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    WebView webView;
    WebChromeClient chromeClient;
    String url = "";

    private void setupWebView() {
        //配置chromeClient,可以在这里显示网页标题
        chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        };
        webView.setWebChromeClient(chromeClient);

        //配置webviewClient拦截Url的跳转
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps the navigation in this WebView
                // instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);

    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first, and it closes the screen only when there is no
        // history left.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The toolbar starts with a default title, which onReceivedTitle replaces once the page
        // reports its own.
        initToolbar(android.R.string.unknownName, true);
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webview);
        setupWebView();

        webView.loadUrl(url);
    }


    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }


}
