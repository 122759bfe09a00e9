/*
 * Product detail page. Given a product and its photos, it fills an image pager, the name, price,
 * monthly sales, freight, and an HTML description shown in a WebView. Views are bound in
 * onCreateView, so setProduct and setStyleText work only once the view exists. Taps on the style
 * row are forwarded to the StyleClickListener the host sets, and the host can show the chosen
 * style text through setStyleText.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Bean.Photo;
import com.example.ksbk.mybaseproject.UI.ImageViewPager;
import com.example.ksbk.mybaseproject.config.Constants;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends Fragment {


    DetailFragment.StyleClickListener styleListener;
    @BindView(R.id.iamgeViewPager)
    ImageViewPager iamgeViewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.sale_num)
    TextView saleNum;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.freight_ly)
    LinearLayout freightLy;
    @BindView(R.id.style_content)
    TextView styleContent;
    @BindView(R.id.product_style)
    LinearLayout productStyle;
    @BindView(R.id.buy_appreise)
    LinearLayout buyAppreise;
    @BindView(R.id.webview)
    WebView webView;


    /**
     * Configures the description WebView for each created view. Tapped links are consumed without
     * navigating, and a page with an SSL error is not loaded because the handler cancels it.
     */
    private void setupWebView() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true tells the WebView the load is handled, so tapped links leave the
                // current page in place.
                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        };
        webView.setWebViewClient(webViewClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP subresources; the setting exists only from Lollipop on,
            // hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setDomStorageEnabled(true);
        // Cached copies are used even when expired, and the network is used only when nothing is
        // cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setJavaScriptEnabled(true);

    }
    Product product;
    List<Photo> photos;

    /**
     * Needs product, photos and the bound views; it runs from setProduct, so calling setProduct
     * before onCreateView would dereference null views.
     */
    private void fillContent() {
        List<String> list = new ArrayList<>();
        for (Photo photo : photos) {
            list.add(UrlHelper.getImageUrl(photo.getUrl()));
        }
        // With no photos, the pager keeps what it had instead of being given an empty list.
        if (list.size() > 0) {
            iamgeViewPager.setImages(list,false);
        }
        title.setText(product.getProductName());
        SpannableString priceString = new SpannableString(Constants.defaultCurrency + String.format("  %.2f", product.getProductPrice()));
        // Only the currency prefix is shrunk to 70% size. For a price of 9.9 the text is the
        // currency, two spaces, then 9.90, and the span ends where the currency ends.
        priceString.setSpan(new RelativeSizeSpan(0.7f), 0, Constants.defaultCurrency.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        productPrice.setText(priceString);
        // month_sale serves as the format pattern, with the sale count as its argument.
        saleNum.setText(String.format(getString(R.string.month_sale),product.getSaleNumber()));

        freight.setText(Constants.defaultCurrency+" "+product.getFreight());
        // An empty inline intro falls back to the intro URL; otherwise the HTML is loaded
        // directly, as it is (loadData would read it URL-encoded and cut it at a '#' or '%').
        if (product.getIntro().isEmpty()){
            webView.loadUrl(product.getIntroUrl());
        }else {
            webView.loadDataWithBaseURL(null, product.getIntro(), "text/html", "utf-8", null);
        }
    }

    public void setProduct(Product product, List<Photo> photos) {
        this.product = product;
        this.photos = photos;
        fillContent();
    }

    DetailDialog detailDialog;

    public void setStyleListener(DetailFragment.StyleClickListener listener) {
        styleListener = listener;
    }

    public DetailFragment() {
    }

    public void setStyleText(String content) {
        styleContent.setText(content);
    }

    @OnClick({R.id.freight_ly, R.id.product_style, R.id.buy_appreise})
    public void onClick(View view) {
        // Only the style row has a case; clicks on the freight and review rows arrive here and do
        // nothing.
        switch (view.getId()) {
            case R.id.product_style:
                if (styleListener != null) {
                    styleListener.onStyleClicked();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ButterKnife.bind(this, view);
        detailDialog = new DetailDialog(getContext());

        setupWebView();
        return view;
    }

    /**
     * Implemented by the host to react when the style row is tapped.
     */
    public interface StyleClickListener {
        void onStyleClicked();
    }
}
