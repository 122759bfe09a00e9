/*
 * Shows one product's detail page and turns its bottom buttons into follow, customer-service,
 * store, add-to-cart and buy-now actions. onCreate binds the views, shows a progress indicator and
 * calls loadDetail. Its callback fills product, photos and a StyleMatrix built from the style
 * groups and their combinations, then hands them to the embedded DetailFragment and to
 * DetailDialog. Cart and buy actions need a chosen style: without one the dialog opens, and its
 * result comes back through styleChangeListener, which reads buyAction to finish the action the
 * user started.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.AccountOperate.LoginActivity;
import com.example.ksbk.mybaseproject.Activity.Main.ServiceListActivity;
import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;
import com.example.ksbk.mybaseproject.Bean.Photo;
import com.example.ksbk.mybaseproject.Market.Store.StoreActivity;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.listener.ResultCallback;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.ksbk.baseprojectlib.util.ProgressHelper;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends BasicActivity {
    /**
     * Null until detailCallback parses a reply; onClick checks it before touching any product
     * data.
     */
    Product product;
    List<Photo> photos;
    List<ProductStyle> styles;
    DetailFragment fragment;
    DetailDialog dialog;
    /**
     * Built from styles and their relations in detailCallback and shared with the dialog;
     * styleChangeListener walks its groups to form the style text.
     */
    StyleMatrix styleMatrix;
    @BindView(R.id.collect)
    CheckedTextView collect;
    @BindView(R.id.cus_servie)
    Button cusServie;
    @BindView(R.id.store)
    Button store;
    @BindView(R.id.add_cart)
    Button addCart;
    @BindView(R.id.immediately_order)
    Button immediatelyOrder;
    @BindView(R.id.operate_ll)
    LinearLayout operateLl;
    /**
     * The product is identified by either the id or the url; loadDetail prefers a non-empty
     * productId, and a successful reply then overwrites it with the product's own id.
     */
    String productId = "";
    String url = "";

    String sourceType;

    /**
     * productId goes under the "id" extra and sourceType under "url", which onCreate reads into
     * url.
     */
    public static void start(Context context, String productId, String sourceType) {
        Intent i = new Intent(context, DetailActivity.class);
        i.putExtra("id", productId);
        i.putExtra("url", sourceType);
        context.startActivity(i);
    }

    /**
     * Asks goods/goods_detail for one product, sending goods_id when productId is non-empty and
     * the url otherwise, including when productId is null. The reply lands in detailCallback.
     */
    private void loadDetail() {
        RequestParams rp= ApiRequests.createUserRequest("goods/goods_detail", context);
        if (productId != null && !productId.isEmpty()){
            rp.addStringParam("goods_id", productId);
        }else {
            rp.addStringParam("url", url);
        }
        rp.get(detailCallback);
    }
    
    /**
     * Fills product, photos and style data, then wires the fragment and dialog. The button
     * handlers rely on this, since product stays null until it succeeds; while it is null they
     * do nothing.
     */
    ApiRequests.ResponseCallback detailCallback = new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String result) {
                        try {
                            // Expects detail and photo strings plus a property object holding
                            // detail (the style groups) and contrast (the combinations); any
                            // missing key throws JSONException and lands in the catch.
                            JSONObject jo = new JSONObject(result);
                            product = JsonUtils.fromJson(jo.getString("detail"), Product.class);
                            // productId is replaced by the id from the reply, so later cart
                            // requests use it even when the page was opened by url.
                            productId = product.getProductID();
                            photos = JsonUtils.parseJsonArray(jo.getString("photo"), Photo.class);

                            JSONObject propertyObj = jo.getJSONObject("property");
                            styles = JsonUtils.parseJsonArray(propertyObj.getString("detail"), ProductStyle.class);
                            List<ProductStyle.Relation> relations =
                                    JsonUtils.parseJsonArray(propertyObj.getString("contrast"),
                                            ProductStyle.Relation.class);
                            styleMatrix = new StyleMatrix(styles, relations);
                            // assignPrimes runs right after construction, before the matrix
                            // reaches the dialog in setData.
                            styleMatrix.assignPrimes();
                            fragment.setProduct(product, photos);
                            setTitle(product.getProductName());

                            fragment.setStyleListener(new DetailFragment.StyleClickListener() {
                                @Override
                                public void onStyleClicked() {
                                    // Resetting buyAction means a style picked from the fragment's
                                    // style row only updates the style text and sends no cart or
                                    // buy request.
                                    buyAction = 0;//不经过该方法
                                    dialog.showInActivity(DetailActivity.this);
                                }
                            });

                            // The dialog's data and callback are set here; since onClick returns
                            // while product is null, no button can open the dialog before this
                            // point.
                            dialog.setData(product, styleMatrix);
                            dialog.setCallback(styleChangeListener);
                            // A non-null followId means the product is already followed, so the
                            // collect box starts checked.
                            collect.setChecked(product.getFollowId() != null);
                        } catch (JSONException e) {
                            // A detail that did not parse whole counts as not loaded.
                            product = null;
                            LogUtil.logException(e);
                        }
                        // The progress indicator shown in onCreate is dismissed both after a full
                        // parse and after a parse error.
                        ProgressHelper.dismiss();
                    }

                    @Override
                    public void onResultFault(String fault, String msg) {
                        // On a failed request product stays null, so every button except customer
                        // service keeps doing nothing.
                        super.onResultFault(fault, msg);
                        ProgressHelper.dismiss();
                        LogUtil.toast(DetailActivity.this, msg);
                    }
                };

    ResultCallback<Product> styleChangeListener = new ResultCallback<Product>() {
                    @Override
                    public void onResult(Product chosen) {
                        // Builds the text by taking, from each group in order, the first value
                        // whose id is in the chosen combination's contrast. For example, groups
                        // colour {red, blue} and size {S, M}, with a contrast holding blue's and
                        // M's ids, give "blue  M  ". A group with no match adds only the two-space
                        // gap.
                        ProductStyle.Relation style = chosen.getCurrentStyle();
                        StringBuilder sb = new StringBuilder();
                        for (ProductStyle styleGroup : styleMatrix.getStyles()) {
                            for (ProductStyle.DataBean data : styleGroup.getData()) {
                                if (style.getContrast().contains(data.getId())) {
                                    sb.append(data.getValue());
                                    break;
                                }
                            }
                           sb.append("  ");
                        }
                        fragment.setStyleText(sb.toString());
                        // Runs the action that opened the dialog, 1 for cart and 2 for buy; with 0
                        // only the style text changes.
                        switch (buyAction) {
                            case 1:
                                addToCart();
                                break;
                            case 2:
                                buyNow();
                                break;
                        }
                    }
                };


    /**
     * Sends the current quantity, remark and chosen combination id from product to order/addCart.
     * Callers check that a style is set first, because getCurrentStyle().getId() needs one.
     */
    private void addToCart() {
        ApiRequests.createUserRequest("order/addCart", context)
                .addIntParam("goods_number", product.getCurrentNum())
                .addStringParam("goods_id", productId)
                .addStringParam("remark", product.getCurrentRemark())
                .addStringParam("property", product.getCurrentStyle().getId()).get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String result) {
                        LogUtil.toast(context, "已添加至购物车");
                    }

                    @Override
                    public void onResultFault(String fault, String msg) {
                        super.onResultFault(fault, msg);
                        LogUtil.toast(context,msg);
                    }
                });
    }

    /**
     * Sends the same order/addCart request as addToCart; on success it closes this page and opens
     * MainActivity with 3, the same target as the toolbar cart icon.
     */
    private void buyNow() {
        ApiRequests.createUserRequest("order/addCart", context).addIntParam("goods_number", product.getCurrentNum())
                .addStringParam("goods_id", productId).addStringParam("remark", product.getCurrentRemark())
                .addStringParam("property", product.getCurrentStyle().getId())
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String result) {
                        LogUtil.toast(context, "已添加至购物车");
                        finish();
                        MainActivity.start(context, 3);
                    }

                    @Override
                    public void onResultFault(String fault, String msg) {
                        super.onResultFault(fault, msg);
                        LogUtil.toast(context,msg);
                    }
                });
    }
    //0为无操作, 1为点击了添加到购物车, 2为点击了立即购买
    int buyAction = 0;
    /**
     * Sends follow_del only when a follow id is present, passing it as a one-element JSON array.
     * The box and followId change only after a successful reply; otherwise both stay as they were.
     */
    private void unfollow() {
        if (product.getFollowId() != null && !product.getFollowId().isEmpty()) {
            String[] ids = new String[1];
            ids[0] = product.getFollowId();
            ApiRequests.createUserRequest("follow/follow_del", context).
                    addJsonArray("follow_id", ids)
                    .get(new ApiRequests.ResponseCallback() {
                        @Override
                        public void onResultSuccess(String result) {
                            collect.setChecked(false);
                            product.setFollowId(null);
                        }
                    });
        }
    }

    /**
     * The new follow_id from the reply is stored so the next collect tap unfollows; if the reply
     * lacks it, the exception is logged and the box stays unchecked.
     */
    private void follow() {
        ApiRequests.createUserRequest("follow/follow_add", context)
                .addStringParam("goods_id", product.getProductID())
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String result) {
                        try {
                            JSONObject obj = new JSONObject(result);
                            String followId = obj.getString("follow_id");
                            collect.setChecked(true);
                            product.setFollowId(followId);
                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }
                });

    }

    @OnClick({R.id.collect, R.id.cus_servie, R.id.store, R.id.add_cart, R.id.immediately_order})
    public void onClick(View v) {
        // Read on every tap, but only the immediately_order branch consults it.
        boolean isLogin = UserPrefs.getInstance(context).getBoolean("isLogin");
        // Until the detail has loaded, only customer service has nothing to wait for.
        if (product == null && v.getId() != R.id.cus_servie) {
            return;
        }
        switch (v.getId()) {
            case R.id.collect:
                // The follow state is toggled by followId, where null means not followed.
                if (product.getFollowId() == null) {
                    follow();
                } else {
                    unfollow();
                }
                break;
            case R.id.cus_servie:
                startActivity(new Intent(context, ServiceListActivity.class));
                break;
            case R.id.store:
                StoreActivity.start(context, product.getStoreId());
                break;
            case R.id.add_cart:
                // buyAction is set before the dialog opens, so styleChangeListener knows to add to
                // cart once a style is chosen.
                buyAction = 1;
                if (product.getCurrentStyle() == null) {
                    //弹出框里选中一个样式
                    dialog.showInActivity(this);
                } else {
                    addToCart();
                }
                break;
            case R.id.immediately_order:
                // Without a login the user is sent to LoginActivity and buyAction is left
                // unchanged.
                if (isLogin) {
                    buyAction = 2;
                    if (product.getCurrentStyle() == null) {
                        //弹出框里选中一个样式
                        dialog.showInActivity(this);
                    } else {
                        buyNow();
                    }
                } else {
                    startActivity(new Intent(context,LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // ButterKnife.bind must follow setContentView, because the views it looks up come from
        // that layout.
        ButterKnife.bind(this);
        initToolbar(R.string.empty, true);

        ProgressHelper.show("", false);
        productId = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        sourceType = getIntent().getStringExtra("sourceType");
        // dialog and fragment must exist before loadDetail runs, since its callback calls into
        // both.
        dialog = new DetailDialog(context);
        fragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        loadDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 2 is matched in onOptionsItemSelected; the title is empty, so only the cart icon
        // represents the item.
        MenuItem item = menu.add(Menu.NONE, 2, Menu.NONE, "");
        item.setIcon(R.drawable.cart_botbar_normal);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens MainActivity with 3, the same call buyNow makes after a successful add.
        if (item.getItemId() == 2) {
            MainActivity.start(context, 3);
        }
        return super.onOptionsItemSelected(item);
    }

}
