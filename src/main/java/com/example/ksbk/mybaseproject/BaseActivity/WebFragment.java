/*
 * Hosts a web page in a fragment and reports page events to the hosting activity. The host must
 * implement OnBindWebFragment: onAttach registers this fragment with it, and page titles and
 * per-page goods checks are sent back through that interface. The URL comes from newInstance
 * arguments in onCreate, the web view is inflated in onCreateView, and onActivityCreated
 * configures it and loads the URL. That lifecycle order must complete before goBack or getUrl can
 * be used. Pause, resume and destroy are forwarded to the web view.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.ApiRequests.ResponseCallback;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebFragment extends Fragment {
	WebView webView;
	/**
	 * Stays empty when the fragment has no arguments; if arguments exist without a url key,
	 * getString yields null instead.
	 */
	String url="";
    WebChromeClient chromeClient;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    OnBindWebFragment callback;

    /**
     * The URL is stored in the arguments rather than in a field, so it survives the system
     * recreating the fragment; onCreate reads it back.
     */
    public static WebFragment newInstance(String url)
    {
        WebFragment fragment=new WebFragment();
        Bundle args=new Bundle();
        args.putString("url",url);
        fragment.setArguments(args);
        return fragment;
    }

    private void initWebView(){
        // Forwards each page title to the host as it is received.
        chromeClient=new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                callback.onTitleChanged(title);
            }
        };
        webView.setWebChromeClient(chromeClient);

// Set web view client
        WebViewClient client = new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                	@Override
                    public void onClick(DialogInterface dialog, int which) {
                		handler.proceed();
                	}
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                	@Override
                    public void onClick(DialogInterface dialog, int which) {
                		handler.cancel();
                	}
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // At each page end the first two loads define helper functions in the page and the
                // next two call them, so the definitions must come first. The helpers hide the
                // bottom bar, action bar and cart link elements found by class or id, and leave
                // pages without those elements unchanged.
                view.loadUrl("javascript:function hideOther(){var dom = document.getElementsByClassName('bottom_bar')[0];var dom1=document.getElementsByClassName('bottom-fxied')[0];if(dom!=null)dom.style.visibility='hidden';if(dom1!=null)dom1.remove();var dom2=document.getElementById('s-actionbar');if(dom2!=null)dom2.style.display='none';var dom3=document.getElementsByClassName('cart-link')[0];if(dom3!=null)dom3.style.display='none';}");
                view.loadUrl("javascript:function tmHide(){var bottom = document.getElementById('s-actionBar-container');if(bottom !=null && bottom != undefined)bottom.style.display='none';}");
                view.loadUrl("javascript:hideOther();");
                view.loadUrl("javascript:tmHide();");
                Log.i("main", "onPageFinished");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.log("webviewfragment",url);
                // Every page start sends its URL for a goods check, and the host hears the result
                // through onGoodsChecked.
                checkGoods(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log("shouldOverrideUrlLoading old : " + url);
                // Returning false lets the web view load every URL itself; this override only
                // logs.
                return false;
            }
        };
        webView.setWebViewClient(client);
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Cached copies are used whenever present, even if expired, and the network is used only
        // when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        // A wide viewport combined with overview mode lays pages out at their declared width and
        // zooms out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

    }

    /**
     * Returns true when it used up a back step in the page history, so the host can call it from
     * its back handling and finish only when it gets false.
     */
    public boolean goBack(){
        if(webView.canGoBack()){
            webView.goBack();
            return true;
        }else {
            return false;
        }
    }

    /**
     * webView exists only after onCreateView has run.
     */
    public String getUrl(){
        return webView.getUrl();
    }

    /**
     * Success maps to true and fault to false, and nothing is reported once the host has detached.
     */
    public void checkGoods(String url){
        ApiRequests.createUserRequest("goods/is_goods",getContext())
                .addParam("url",url)
                .postJson(new ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        if(callback!=null) callback.onGoodsChecked(true);
                    }

                    @Override
                    public void onResultFault(String code, String msg) {
                        if(callback!=null) callback.onGoodsChecked(false);
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The web view is configured before loadUrl so the first page already uses these clients
        // and settings.
        initWebView();
        webView.loadUrl(url);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time, so callback is set
        // for the whole span between attach and detach.
        if(context instanceof OnBindWebFragment){
            callback= (OnBindWebFragment) context;
            callback.registerFragment(this);
        }else{
            throw new RuntimeException(context.toString()+" must implement OnBindWebFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            url=getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.activity_web,container,false);
        webView = (WebView) view.findViewById(R.id.webview);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call the web view must not be used again.
        webView.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This runs after onDestroy, so request replies that arrive late find callback null and
        // report nothing.
        callback=null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the web view pause its own processing while the fragment is not in the foreground;
        // onResume undoes this.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Hosts implement this to receive the fragment reference at attach time, page titles, and
     * whether a loaded page URL counts as a goods page.
     */
    public interface OnBindWebFragment{
        void registerFragment(WebFragment fragment);
        void onTitleChanged(String title);
        void onGoodsChecked(boolean isGoods);
    }
}
