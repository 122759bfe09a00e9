/*
 * Order settlement screen: it asks the server for the goods and delivery address of a pending
 * order, shows the goods grouped by store and then submits the order. onCreate reads cart ids or a
 * single Product from the intent and sends either a confirm-cart request or a buy-now request.
 * Both replies go to requestCallback, which fills stores and address and then refreshes the list,
 * the address block and the totals. The address and agency blocks open other screens whose results
 * come back through onActivityResult. Pressing submit checks both choices, posts
 * order/generateOrder with the same goods plus the address id and moves on to the warehouse
 * screen.
 */
package com.example.ksbk.mybaseproject.Market.SettleMent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Address.AddressActivity;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Addess.Address;
import com.example.ksbk.mybaseproject.Bean.Market.CarProduct;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Bean.Market.Store;
import com.example.ksbk.mybaseproject.Order.MyWareHouseActivity;
import com.example.ksbk.mybaseproject.PurchasingAgency.PurchasingAgency_Activity;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.PreferenceUtil;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算界面
 */
public class SettleActivity extends BasicActivity {


    @BindView(R.id.car_list)
    ExpandableListView carList;
    @BindView(R.id.car_allSelect)
    AppCompatCheckBox carAllSelect;
    @BindView(R.id.car_amount)
    AppCompatTextView carAmount;
    @BindView(R.id.car_submit)
    AppCompatButton carSubmit;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.item_info)
    TextView itemInfo;
    @BindView(R.id.region_layout)
    RelativeLayout regionLayout;
    @BindView(R.id.agency)
    TextView agencyTv;


    /**
     * Cart item ids from the "cart" extra; they are used when no single product was passed in,
     * both for the confirm request and for generating the order.
     */
    String[] cartIds;
    /**
     * Set only on the buy-now path; null means the order comes from cart ids.
     */
    @Nullable
    Product product;
    /**
     * Handed on unchanged to the warehouse screen once an order is generated.
     */
    String sourceType;

    SettleExpandableListAdapter adapter;
    Address address;
    /**
     * Starts empty, so the adapter reports zero groups until the first reply replaces this list.
     */
    List<Store> stores = new ArrayList<>();
    /**
     * Shared by the cart request and the buy-now request; both replies must carry a goods_list
     * array of stores and an address object.
     */
    ApiRequests.ResponseCallback requestCallback = new ApiRequests.ResponseCallback() {

        @Override
        public void onResultSuccess(String json) {
            try {
                JSONObject object = new JSONObject(json);
                // The list is replaced before notifyDataSetChanged, because the adapter reads
                // stores directly and only then sees the new data.
                stores = JsonUtils.parseJsonArray(object.getString("goods_list"), Store.class);
                address = JsonUtils.fromJson(object.getString("address"), Address.class);

                adapter.notifyDataSetChanged();
                // Every store group is expanded, and onCreate swallows group clicks, so the groups
                // stay open.
                for (int i = 0; i < stores.size(); i++)
                    carList.expandGroup(i);
                refreshAddress();

                // The address block becomes clickable only after the first reply, so it cannot be
                // opened before an address is loaded.
                addressLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressActivity.start(SettleActivity.this, 1);
                    }
                });
                updateTotals();
            } catch (JSONException e) {
                LogUtil.logException(e);
            }
        }
    };

    /**
     * Starts settlement for cart items, passing the ids in the "cart" extra that onCreate reads.
     * No product is set here, so the cart path is taken.
     */
    public static void start(Context c, String[] ids) {
        Intent intent = new Intent(c, SettleActivity.class);
        intent.putExtra("cart", ids);
        c.startActivity(intent);
    }

    /**
     * Asks the server for the order summary of one product. The chosen quantity is sent as a
     * one-element array, along with the product id, the remark and the chosen style id.
     */
    private void sendBuyNow(Product product) {
        createRequest("order/buynow", true)
                .addJsonArray("goods_number", new int[]{product.getCurrentNum()})
                .addParam("goods_id", product.getProductID())
                .addParam("remark", product.getCurrentRemark())
                .addParam("property", product.getCurrentStyle().getId()).postJson(requestCallback);
    }

    private void setAgencyName(String title) {
        agencyTv.setText(title);
    }

    /**
     * Asks the server for the order summary of the given cart items.
     */
    private void submitCart(String[] ids) {
        createRequest("order/confirmOrder", true)
                .addJsonArray("cart_id", ids).postJson(requestCallback);
    }

    /**
     * Shows the agency name saved in preferences; an empty or missing value leaves the text view
     * as laid out, which the submit check treats as no agency.
     */
    private void loadAgencyName() {
        String agencyName = PreferenceUtil.getConfig(SettleActivity.this, "agency_name");
        if (!TextUtils.isEmpty(agencyName)) {
            agencyTv.setText(agencyName);
        }
    }

    private void refreshAddress() {
        // An address with neither a name nor a region counts as unset and shows a prompt in place
        // of blank fields. address must be non-null here.
        if (address.getName() == null && address.getRegionName() == null) {
            itemInfo.setText(R.string.click_set_address);
            itemName.setText("");
            itemNum.setText("");
        } else {
            itemInfo.setText(address.getRegionName() + "," + address.getInfo());
            itemName.setText(address.getName() + "  " + address.getPhone());
            itemNum.setText(address.getPostCode());
        }
    }

    /**
     * Writes the grand total into carAmount and resets the submit label. Example: store A with 2 x
     * 10.0 (freight 5) and 1 x 20.0 (freight 8), and store B with 1 x 30.0 (freight 3), gives
     * products 70.0 and freight 8 + 3 = 11, so the total is 81.0.
     */
    void updateTotals() {
        // 运费按店铺取最高值，商品金额全部累加
        float sum = 0;
        float productSum = 0;
        int count = 0;
        for (Store store : stores) {
            float freightOfStore = 0;
            for (CarProduct carProduct : store.getProductList()) {
                count++;
                productSum += carProduct.getProductNum() * carProduct.getProductPrice();
                freightOfStore = Math.max(freightOfStore, carProduct.getFreight());
            }
            sum += freightOfStore;
        }
        carSubmit.setText(R.string.submit_order);
        TextAppearanceSpan moneySpan = new TextAppearanceSpan(context, R.style.TextMoney);
        SpannableString amountString = new SpannableString(
                String.format(getString(R.string.amountTo), "   ", sum + productSum)
        );
        // The money style covers the text from index 3 to the end, and the first three characters
        // stay unstyled.
        amountString.setSpan(moneySpan, 3, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        carAmount.setText(amountString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returned address replaces the loaded one; data must be non-null when the result is OK.
        if (requestCode == 5557 && resultCode == RESULT_OK) {
            address = data.getParcelableExtra("address");
            refreshAddress();
        }

        // 9526 is the request code the agency block uses in onCreate. The returned title becomes
        // the displayed agency name, which the submit check then compares.
        if (requestCode == 9526 && resultCode == RESULT_OK) {
            String agencyName = data.getStringExtra("title");
            LogUtil.log("main", "返回来的数据=" + agencyName);
            setAgencyName(agencyName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle);
        ButterKnife.bind(this);
        initToolbar(R.string.settlement, true);
        // Settlement has no select-all; both holders also hide their own checkboxes.
        carAllSelect.setVisibility(View.GONE);

        // Either cart ids or a product is expected; a missing extra leaves its field null.
        cartIds = getIntent().getStringArrayExtra("cart");
        sourceType = getIntent().getStringExtra("sourceType");
        product = (Product) getIntent().getSerializableExtra("product");

        adapter = new SettleExpandableListAdapter();
        // Removes the expand arrows and dividers. Group clicks return true, so a tap never
        // collapses a store.
        carList.setGroupIndicator(null);
        carList.setDividerHeight(0);
        carList.setAdapter(adapter);
        carList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // The saved agency name is shown before the request, so a stored agency already passes the
        // submit check.
        loadAgencyName();
        // Exactly one of the two requests runs, chosen by whether a product extra was given.
        if (product == null) submitCart(cartIds);
        else sendBuyNow(product);

        regionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(SettleActivity.this, PurchasingAgency_Activity.class);
                startActivityForResult(i, 9526);
            }
        });

    }

    /**
     * Submit handler. An address with an id must be loaded first (the empty one sent when the user
     * has none does not count), then an agency must be chosen, and only then is an order generated.
     */
    @OnClick(R.id.car_submit)
    public void onClick() {
        // 检查地址
        if (address == null || TextUtils.isEmpty(address.getAddressId())) {
            LogUtil.toast(context, R.string.choose_address);
            return;
        }

        // The agency counts as unchosen while its text still equals the default_text resource.
        if (agencyTv.getText().toString().equals(getResources().getString(R.string.default_text))) {
            LogUtil.toast(context, "请选择代购");
            return;
        }

        // On success the order id is read; a missing id goes to the catch and keeps this screen
        // open. Otherwise the warehouse screen starts and this one finishes.
        ApiRequests.ResponseCallback callback = new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String json) {
                try {
                    JSONObject reply = new JSONObject(json);
                    String id = reply.getString("order_id");

                    Intent i = new Intent(context, MyWareHouseActivity.class);
                    i.putExtra("sourceType", sourceType);
                    startActivity(i);
                    finish();
                } catch (JSONException e) {
                    LogUtil.logException(e);
                }
            }


        };

        // Repeats the goods of the request that loaded this screen and adds the address id, so the
        // server can generate the order.
        if (product == null) {


            createRequest("order/generateOrder", true)
                    .addJsonArray("cart_id", cartIds).addParam("address_id", address.getAddressId())
                    .postJson(callback);

        } else {


            createRequest("order/generateOrder", true)
                    .addJsonArray("goods_number", new int[]{product.getCurrentNum()})
                    .addParam("goods_id", product.getProductID())
                    .addParam("remark", product.getCurrentRemark())
                    .addParam("property", product.getCurrentStyle().getId())
                    .addParam("address_id", address.getAddressId())
                    .postJson(callback);
        }
    }

    /**
     * Expandable list adapter that reads straight from the activity's stores list: one group per
     * store and one child per product in that store.
     */
    class SettleExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return stores.get(groupPosition).getProductList().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child id built from both positions, e.g. group 2 and child 3 give 203.
            return groupPosition * 100 + childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            ChildViewHolder vh;
            // A recycled row is reused only when it is a ViewGroup, whose tag holds its holder;
            // otherwise a new row is inflated and tagged.
            if (convertView != null && convertView instanceof ViewGroup) {
                vh = (ChildViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.car_item_child, parent, false);
                vh = new ChildViewHolder(convertView);
                convertView.setTag(vh);
            }
            // The divider line is hidden under the last product of each store.
            vh.line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
            CarProduct carProduct = stores.get(groupPosition).getProductList().get(childPosition);
            vh.checkbox.setChecked(carProduct.getStackStatus());
            vh.productName.setText(carProduct.getProductName());
            Glide.with(context).load(UrlHelper.getImageUrl(carProduct.getProductThum())).into(vh.productThum);
            vh.productNum.setText("X" + carProduct.getProductNum());
            // Appending an empty string turns the price into text, so setText receives a
            // CharSequence.
            vh.productPrice.setText(carProduct.getProductPrice() + "");
            StringBuilder styleText = new StringBuilder();
            // Each style value is followed by two spaces, e.g. values Red and L give "Red  L  ".
            for (Product.PropertyBean property : carProduct.getProperty().getProperty()) {
                styleText.append(property.getValue()).append("  ");
            }
            vh.productStyle.setText(styleText.toString());
            return convertView;

        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return stores.get(groupPosition).getProductList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return stores.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return stores.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            GroupViewHolder vh;
            // A new header is inflated and tagged with its holder; a recycled one gives back the
            // holder from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.car_item_group, parent, false);
                vh = new GroupViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (GroupViewHolder) convertView.getTag();
            }

            Store store = stores.get(groupPosition);
            vh.storeName.setText(store.getStoreName());
            // Like updateTotals, this subtotal adds only the highest freight of the store. With
            // 2 x 10.0 (freight 5) and 1 x 20.0 (freight 8), this shows 48.0.
            float subTotal = 0;
            float freight = 0;
            for (CarProduct carProduct : store.getProductList()) {
                subTotal += carProduct.getProductPrice() * carProduct.getProductNum();
                freight = Math.max(freight, carProduct.getFreight());
            }
            subTotal += freight;
            vh.storeSum.setText(Html.fromHtml(getString(R.string.cart_product_sum, subTotal)));

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class GroupViewHolder {

            @BindView(R.id.checkbox)
            CheckBox checkbox;
            @BindView(R.id.store_name)
            TextView storeName;
            @BindView(R.id.store_little_sum)
            TextView storeSum;

            GroupViewHolder(View v) {
                ButterKnife.bind(this, v);
                // The checkbox is hidden in every store header, as it is in each product row.
                checkbox.setVisibility(View.GONE);
            }
        }

        class ChildViewHolder {

            @BindView(R.id.checkbox)
            CheckBox checkbox;
            @BindView(R.id.product_thum)
            ImageView productThum;
            @BindView(R.id.product_name)
            TextView productName;
            @BindView(R.id.product_price)
            TextView productPrice;
            @BindView(R.id.product_num)
            TextView productNum;
            @BindView(R.id.product_style)
            TextView productStyle;
            @BindView(R.id.line)
            View line;

            ChildViewHolder(View v) {
                ButterKnife.bind(this, v);
                checkbox.setVisibility(View.GONE);
            }
        }
    }
}
