/*
 * Product screen that shows a goods page in a WebFragment and lets the user order it directly or
 * add it to the cart. The fragment reports whether the current page is a goods page, and that
 * shows or hides the bottom action bar. Adding to the cart takes the fragment's current URL, loads
 * the product detail and builds a StyleMatrix from its styles and relations. It then posts the
 * cart request at once if a style is already set, or opens DetailDialog first; productCallback
 * brings back the dialog's choice and runs the step stored in pendingAction. The back key steps
 * back through the page history before it leaves the screen.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BaseActivity.WebFragment;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;
import com.example.ksbk.mybaseproject.Bean.Photo;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.Market.Detail.DetailDialog;
import com.example.ksbk.mybaseproject.Market.Detail.StyleMatrix;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.listener.ResultCallback;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.ProgressHelper;
import com.gartarex.taotao.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingActivity extends BasicActivity implements WebFragment.OnBindWebFragment {
    /**
     * Filled from the loaded detail and sent as goods_id by addToCart.
     */
    String productId = "";
    String goodsUrl = "";
    @BindView(R.id.bottom_action)
    LinearLayout bottomAction;
    @BindView(R.id.immediately_order)
    Button immediatelyOrder;

    private Product product;
    private List<Photo> photos;
    private List<ProductStyle> productStyles;
    private StyleMatrix styleManager;

    // 1: 选好款式后加入购物车
    private int pendingAction;

    DetailDialog detailDialog;
    String url = "";
    String sourceType;
    /**
     * The url and sourceType extras are read back in onCreate, where url becomes the first page
     * loaded in the fragment.
     */
    public static void start(Context context, String goodsUrl, String sourceType) {
        Intent intent = new Intent(context, ShoppingActivity.class);
        intent.putExtra("url", goodsUrl);
        intent.putExtra("sourceType", sourceType);
        context.startActivity(intent);
    }

    /**
     * The reply must hold detail, photo and property, with property holding detail and contrast
     * arrays; any missing key throws JSONException, which is logged, and then no dialog opens and
     * no cart request is sent.
     */
    private void loadGoodsDetail(String goodsUrl) {
        ApiRequests.createUserRequest("goods/goods_detail", context)
                .addParam("url", goodsUrl)
                .postJson(new ApiRequests.ResponseCallback() {

                    @Override
                    public void onResultSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            product = JsonUtils.fromJson(object.getString("detail"), Product.class);

                            productId = product.getProductID();
                            photos = JsonUtils.parseJsonArray(object.getString("photo"), Photo.class);
                            JSONObject property = object.getJSONObject("property");
                            productStyles = JsonUtils.parseJsonArray(property.getString("detail"), ProductStyle.class);
                            List<ProductStyle.Relation> relations = JsonUtils
                                    .parseJsonArray(property.getString("contrast"), ProductStyle.Relation.class);


                            styleManager = new StyleMatrix(productStyles, relations);
                            styleManager.assignPrimes();
                            detailDialog.setData(product, styleManager);
                            detailDialog.setCallback(productCallback);
                            // Set before either branch so that, when the dialog returns a style
                            // through productCallback, the add-to-cart step runs.
                            pendingAction = 1;
                            if (product.getCurrentStyle() == null) {
                                detailDialog.showInActivity(ShoppingActivity.this);
                                // 需要选择款式
                            } else {
                                addToCart();
                            }

                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                        // On the success path the progress indicator is dismissed whether or not
                        // parsing worked.
                        ProgressHelper.dismiss();
                    }

                    @Override
                    public void onResultFault(String response, String msg) {
                        super.onResultFault(response, msg);
                        LogUtil.toast(ShoppingActivity.this, msg);
                    }
                });
    }

    /**
     * DetailDialog calls this with the product once a style is chosen; it then runs the step named
     * by pendingAction, and any value other than 1 does nothing.
     */
    ResultCallback<Product> productCallback = new ResultCallback<Product>() {
        @Override
        public void onResult(Product data) {
            ProductStyle.Relation curRelation = data.getCurrentStyle();
            StringBuilder styleBuilder = new StringBuilder();
            // For each style group this appends the value of the first option whose id is in the
            // selected relation's contrast list, followed by two spaces; for example, groups with
            // red and L selected give "red  L  ".
            for (ProductStyle style : styleManager.getStyles()) {
                for (ProductStyle.DataBean datum : style.getData()) {
                    if (curRelation.getContrast().contains(datum.getId())) {
                        styleBuilder.append(datum.getValue());
                        break;
                    }
                }
                styleBuilder.append("  ");
            }
            switch (pendingAction) {
                case 1:
                    addToCart();
                    break;
            }
        }
    };

    WebFragment webFragment;

    /**
     * Reads the product, its current count, remark and style as left by loadGoodsDetail or the
     * dialog; the count goes as a one-element JSON array and the style as the relation id.
     */
    private void addToCart() {
        ApiRequests.createUserRequest("order/addCart", context)
                .addJsonArray("goods_number", new int[]{product.getCurrentNum()})
                .addParam("goods_id", productId)
                .addParam("remark", product.getCurrentRemark())
                .addParam("property", product.getCurrentStyle().getId())
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String responses) {
                        LogUtil.toast(context,"已添加至购物车");
                    }

                    @Override
                    public void onResultFault(String code, String msg) {
                        super.onResultFault(code, msg);
                        LogUtil.toast(context,msg);
                    }
                });
    }

    @Override
    public void registerFragment(WebFragment fragment) {

    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public void onGoodsChecked(boolean isGoods) {
        // GONE rather than INVISIBLE, so the web content can take the space the bar frees.
        if (isGoods) {
            bottomAction.setVisibility(View.VISIBLE);
        } else {
            bottomAction.setVisibility(View.GONE);
        }
    }

    public void initDetailDialog() {
        detailDialog = new DetailDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);
        initToolbar(R.string.go_shoping, true);


        // url is the page first loaded; the clicks below use the fragment's current URL, which can
        // differ after in-page navigation.
        url = getIntent().getStringExtra("url");
        sourceType = getIntent().getStringExtra("sourceType");
        webFragment = WebFragment.newInstance(url);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_web, webFragment).commit();
        // Runs the fragment add at once, so webFragment is attached before any click or back key
        // uses it.
        getSupportFragmentManager().executePendingTransactions();
        initDetailDialog();

    }

    @OnClick({R.id.immediately_order, R.id.btn_shopingCar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.immediately_order:
                DetailActivity.start(context,"",webFragment.getUrl());
                break;
            case R.id.btn_shopingCar:
                loadGoodsDetail(webFragment.getUrl());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key whenever the fragment could still go back in its
        // page history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webFragment.goBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
