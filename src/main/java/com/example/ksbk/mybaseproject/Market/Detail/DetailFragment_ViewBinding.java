/*
 * Connects a DetailFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it to its field's type and assigns it to the fragment. It also routes
 * clicks on the freight, style and review rows to the fragment's onClick. unbind nulls every bound
 * field and removes the three click listeners, so the fragment no longer holds a destroyed view
 * and stale rows stop calling into it.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.ImageViewPager;
import com.gartarex.taotao.R;

public class DetailFragment_ViewBinding<T extends DetailFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable rows are kept so unbind can detach their listeners.
   */
  private View viewFreightLy;

  private View viewProductStyle;

  private View viewBuyAppreise;

  @UiThread
  public DetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type, so a layout edit that drops a row fails at bind time.
    target.iamgeViewPager = Utils.findRequiredViewAsType(source, R.id.iamgeViewPager, "field 'iamgeViewPager'", ImageViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.saleNum = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'saleNum'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.freight_ly, "field 'freightLy' and method 'onClick'");
    target.freightLy = Utils.castView(view, R.id.freight_ly, "field 'freightLy'", LinearLayout.class);
    viewFreightLy = view;
    // The debouncing listener ignores a tap that arrives before the previous one was handled, so a
    // double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.styleContent = Utils.findRequiredViewAsType(source, R.id.style_content, "field 'styleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_style, "field 'productStyle' and method 'onClick'");
    target.productStyle = Utils.castView(view, R.id.product_style, "field 'productStyle'", LinearLayout.class);
    viewProductStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_appreise, "field 'buyAppreise' and method 'onClick'");
    target.buyAppreise = Utils.castView(view, R.id.buy_appreise, "field 'buyAppreise'", LinearLayout.class);
    viewBuyAppreise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than touching the already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iamgeViewPager = null;
    target.title = null;
    target.productPrice = null;
    target.saleNum = null;
    target.freight = null;
    target.freightLy = null;
    target.styleContent = null;
    target.productStyle = null;
    target.buyAppreise = null;
    target.webView = null;

    // Listeners are removed through the stored row views, since the target's fields were nulled
    // just above.
    viewFreightLy.setOnClickListener(null);
    viewFreightLy = null;
    viewProductStyle.setOnClickListener(null);
    viewProductStyle = null;
    viewBuyAppreise.setOnClickListener(null);
    viewBuyAppreise = null;

    this.target = null;
  }
}
