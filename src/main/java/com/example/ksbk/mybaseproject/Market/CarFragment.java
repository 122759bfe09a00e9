/*
 * Shows the user's shopping cart as an expandable list of stores and their products. It lets lines
 * be selected, edited, moved to the follow list or deleted, and sends the selected lines to
 * settlement. loadCart fetches the cart, replaces stores, expands every group, links products to
 * stores and stores to stackRoot, then recomputes the bottom totals. Every successful edit, delete
 * or collect ends by calling loadCart again. Selection lives in that StackModel tree, and each
 * checkbox click sets a status there and then redraws the list and totals. The mode field switches
 * the toolbar menu and the bottom bar between buying and deleting.
 */
package com.example.ksbk.mybaseproject.Market;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.BaseActivity.WebActivity;
import com.example.ksbk.mybaseproject.Bean.Market.CarProduct;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;
import com.example.ksbk.mybaseproject.Bean.Market.StackModel;
import com.example.ksbk.mybaseproject.Bean.Market.Store;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.Market.Detail.DetailDialog;
import com.example.ksbk.mybaseproject.Market.Detail.StyleMatrix;
import com.example.ksbk.mybaseproject.Market.SettleMent.SettleActivity;
import com.example.ksbk.mybaseproject.UI.ChoiceItemDialog;
import com.example.ksbk.mybaseproject.UI.TipDialog;
import com.example.ksbk.mybaseproject.config.Constants;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.listener.IndexedListener;
import com.example.ksbk.mybaseproject.listener.ResultCallback;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.Base.ToolbarFragment;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarFragment extends ToolbarFragment {

    @BindView(R.id.car_list)
    ExpandableListView carList;
    @BindView(R.id.car_allSelect)
    AppCompatCheckBox carAllSelect;
    @BindView(R.id.car_amount)
    AppCompatTextView carAmount;
    @BindView(R.id.car_submit)
    AppCompatButton carSubmit;
    @BindView(R.id.car_delete)
    AppCompatButton carDelete;

    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;

    CarExpandableListAdapter adapter;
    @BindView(R.id.product_total)
    TextView productTotal;
    @BindView(R.id.inland_freight)
    TextView inlandFreight;
    @BindView(R.id.internation_freight)
    TextView internationFreight;
    @BindView(R.id.ll_cost)
    LinearLayout llCost;
    @BindView(R.id.ll_bottom_submit)
    LinearLayout llBottomSubmit;

    /**
     * initContentView inflates this layout straight into the container.
     */
    protected int layoutId = R.layout.fragment_car;
    /**
     * loadCart replaces this list instead of changing it. The adapter and stackRoot read the field
     * on each call, so they always see the newest list.
     */
    List<Store> stores = new ArrayList<>();
    /**
     * Root of the selection tree above the stores; setting its status also sets the select-all
     * checkbox.
     */
    StackModel stackRoot;
    /**
     * Buy shows the cost and submit bars, and Edit shows the delete button in their place; the
     * fragment starts in Buy.
     */
    EditMode mode = EditMode.Buy;
    /**
     * Created once in initContentView and shared by every row; each long press gives it a new
     * listener before showing it.
     */
    ChoiceItemDialog choiceDialog;
    DetailDialog detailDialog;

    /**
     * Fetches the goods record for one cart line and builds a StyleMatrix from the property detail
     * and contrast arrays. It then opens detailDialog on that data. A JSON error is only logged,
     * and then no dialog opens.
     */
    private void showProductDetail(CarProduct carProduct) {

        ApiRequests.createUserRequest("goods/goods_detail", getContext()).addParam("goods_id", carProduct.getProductID()).postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String json) {

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Product product = JsonUtils.fromJson(jsonObject.getString("detail"), Product.class);
                    JSONObject styleObject = jsonObject.getJSONObject("property");
                    List<ProductStyle> styles = JsonUtils.parseJsonArray(styleObject.getString("detail"), ProductStyle.class);
                    List<ProductStyle.Relation> relations = JsonUtils.parseJsonArray(styleObject.getString("contrast"), ProductStyle.Relation.class);
                    StyleMatrix matrix = new StyleMatrix(styles, relations);
                    matrix.assignPrimes();
                    detailDialog.setData(product, matrix);
                    // The style, quantity and remark come from the dialog's product, but the
                    // cart_id comes from the long-pressed line, so the edit replaces that same
                    // line.
                    detailDialog.setCallback(new ResultCallback<Product>() {
                        @Override
                        public void onResult(Product product) {
                            editCart(product.getProductID(), carProduct.getCart_id(),
                                    product.getCurrentStyle().getId(), product.getCurrentNum(), product.getCurrentRemark());

                        }
                    });
                    detailDialog.showInActivity(getActivity());

                } catch (JSONException e) {
                    LogUtil.logException(e);
                }
            }

            @Override
            public void onResultFault(String error, String hintMsg) {
                super.onResultFault(error, hintMsg);
            }
        });
    }

    /**
     * Deletes a single line without asking and reloads. It is used by the long-press delete and
     * after a successful collect.
     */
    private void deleteCart(String cartId) {
        ApiRequests.createUserRequest("order/del_cart", getContext()).addParam("cart_id", cartId).postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String json) {
                ptrlayout.refreshComplete();
                loadCart();
            }
        });
    }

    /**
     * goods_number is passed as a one-element int array through addJsonArray, while the other
     * fields go as plain parameters.
     */
    private void editCart(String goodId, String cartId, String styleId, int num, String remark) {
        ApiRequests.createUserRequest("order/edit_cart", getContext())
                .addParam("cart_id", cartId)
                .addParam("goods_id", goodId)
                .addParam("property", styleId)
                .addJsonArray("goods_number", new int[]{num})
                .addParam("remark", remark).postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String json) {
                ptrlayout.refreshComplete();
                loadCart();
            }
        });
    }

    /**
     * Asks for confirmation and puts the number of lines in the message. Cancel does nothing. On
     * confirm, all ids go in one request under cart_id, and on success it shows a toast and
     * reloads.
     */
    private void deleteCarts(final String[] cartids) {
        new TipDialog.Builder(getContext()).setMessage("确定要删除这" + cartids.length + "件商品吗？").setNegativeButton(getString(R.string.cancel), null).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ApiRequests.createUserRequest("order/del_cart", getContext()).addJsonArray("cart_id", cartids).postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        ptrlayout.refreshComplete();
                        LogUtil.toast(getContext(), "删除成功");
                        loadCart();

                    }
                });
            }
        }).create().show();


    }


    /**
     * Adds the goods to the follow list and deletes the cart line only inside that request's
     * success callback, so the cart line is removed only after the follow succeeds.
     */
    private void collectProduct(CarProduct product) {

        ApiRequests.createUserRequest("follow/follow_add", getContext())
                .addParam("goods_id", product.getProductID())
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {

                        deleteCart(product.getCart_id());

                    }
                });

    }

    /**
     * Fetches the cart and rebuilds the list from it. It is started by pull-to-refresh and by
     * every successful change.
     */
    private void loadCart() {
        ApiRequests.createUserRequest("order/cart", getContext()).postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String json) {
                try {
                    LogUtil.log("car_list", json);
                    JSONObject jsonObject = new JSONObject(json);
                    // Fresh Store objects are parsed here, so selections made before a reload stay
                    // only on the old objects.
                    stores = JsonUtils.parseJsonArray(jsonObject.getString("cart_list"), Store.class);
                    // The adapter is notified first so that the list knows the new group count
                    // before expandGroup runs on each group.
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < stores.size(); i++) {
                        carList.expandGroup(i);
                    }
                    linkStoreParents();
                    updateTotals();
                } catch (JSONException e) {
                    LogUtil.logException(e);
                }
            }

            @Override
            public void onRaw(String raw) {
                super.onRaw(raw);
                // The refresh header is closed in onRaw, not onResultSuccess, so it closes
                // whenever onRaw runs, however the body parses.
                ptrlayout.refreshComplete();


            }
        });

    }

    private void updateModeViews() {

        // Any mode other than Buy gets the delete layout.
        if (mode == EditMode.Buy) {
            llCost.setVisibility(View.VISIBLE);
            llBottomSubmit.setVisibility(View.VISIBLE);
            carDelete.setVisibility(View.GONE);
        } else {
            llCost.setVisibility(View.GONE);
            llBottomSubmit.setVisibility(View.GONE);
            carDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Links each store to stackRoot and each product to its store. The first exception ends the
     * loop for the stores after it, and nothing is reported.
     */
    void linkStoreParents() {

        try {
            for (Store store : stores) {
                store.father = stackRoot;
                List<CarProduct> products = store.getProductList();
                for (CarProduct product : products) {
                    product.father = store;
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup group) {

        // The layout is attached to the given container, and the fields are bound to that
        // container.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(layoutId, group, true));
        initToolbar(R.string.shoping_cart, false);
        setHasOptionsMenu(true);
        carList.setGroupIndicator(null);
        carList.setDividerHeight(0);

        // The root returns the current stores as its children and has no parent. Its status
        // override also sets carAllSelect, so a status coming from below updates the select-all
        // box.
        stackRoot = new StackModel() {
            @Override
            public List<? extends StackModel> getStackChild() {
                return stores;
            }

            @Override
            public StackModel getStackFather() {
                return null;
            }

            @Override
            public void setStackStatus(boolean status, int source) {
                super.setStackStatus(status, source);
                carAllSelect.setChecked(status);
            }


        };

        carAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the box's new state to the root. The list is then redrawn and the totals
                // recomputed so that rows and amounts match it. The adapter check covers clicks
                // before onActivityCreated.
                stackRoot.setStackStatus(carAllSelect.isChecked());
                if (adapter != null) adapter.notifyDataSetChanged();
                updateTotals();

            }
        });

        // Underlines the freight label so it reads as a link.
        internationFreight.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        internationFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(getContext(), "http://shop.example/Home/Article/index/id/1");
            }
        });

        // These three labels are the same strings CarItemChoiceListener compares against, so
        // changing one changes which action runs.
        choiceDialog = new ChoiceItemDialog(getContext(), getString(R.string.compile), getString(R.string.cart_to_collect), getString(R.string.delete));
        detailDialog = new DetailDialog(getContext());

        // Each refresh, whether pulled or started by autoRefresh in onResume or onHiddenChanged,
        // reloads the cart.
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCart();
            }
        });

    }

    /**
     * Counts only selected products. Freight for each store is the highest freight among its
     * selected products, and these are summed across stores. For example, stores with selected
     * freights 5 and 3, and 4, give 5 + 4 = 9. Any exception stops the update partway and is
     * ignored, so labels after that point keep their old text.
     */
    void updateTotals() {

        try {
            int amount = 0;
            float realTotal = 0;
            float inlandFreight = 0;
            for (Store store : stores) {
                // a store's freight is the highest freight among its selected products
                float storeFreight = 0;
                for (CarProduct product : store.getProductList()) {
                    if (product.getStackStatus()) {
                        // amount counts cart lines, not units: one line with quantity 3 adds 1.
                        amount++;
                        realTotal += product.getProductNum() * product.getProductPrice();
                        storeFreight = Math.max(storeFreight, product.getFreight());
                    }

                }
                inlandFreight += storeFreight;
            }

            carSubmit.setText(String.format(getString(R.string.clearing), amount));
            TextAppearanceSpan span = new TextAppearanceSpan(getContext(), R.style.TextMoney);
            // Three spaces fill the string's first slot, and the money style runs from offset 3 to
            // the end. This matches the spaces only while that slot sits at the very start of
            // amountTo.
            SpannableString amoutString = new SpannableString(String.format(getString(R.string.amountTo), "   ", realTotal));
            amoutString.setSpan(span, 3, amoutString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            carAmount.setText(amoutString);
            // Totals are printed with float string conversion after Constants.defaultCurrency,
            // e.g. 12.5 gives the prefix followed by 12.5.
            this.inlandFreight.setText(Constants.defaultCurrency + inlandFreight);
            productTotal.setText(Constants.defaultCurrency + realTotal);
            carDelete.setText(String.format("删除(%d)", amount));
        } catch (Exception e) {
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the adapter exists, on the stores list as it stands then.
        updateTotals();
        adapter = new CarExpandableListAdapter();
        carList.setAdapter(adapter);
        carList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                LogUtil.log("ongroundclick", "false");
                // Returning false keeps the list's own expand and collapse on group taps.
                return false;
            }
        });
    }

    /**
     * Submit and delete collect the cart_id of every selected product in the same way. Submit
     * passes them to SettleActivity, and delete passes them to deleteCarts for confirmation. With
     * nothing selected, each only shows a toast.
     */
    @OnClick({R.id.car_submit, R.id.car_delete, R.id.internation_freight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_submit:
                List<String> cartIds = new ArrayList<>();
                for (Store store : stores) {
                    for (CarProduct product : store.getProductList()) {
                        if (product.getStackStatus()) {
                            cartIds.add(product.getCart_id());
                        }
                    }
                }
                if (cartIds.size() == 0) {
                    LogUtil.toast(getContext(), R.string.please_choose_product_first);
                    return;
                }
                SettleActivity.start(getContext(), cartIds.toArray(new String[0]));
                break;
            case R.id.car_delete:
                List<String> deleteIds = new ArrayList<>();
                for (Store store : stores) {
                    for (CarProduct product : store.getProductList()) {
                        if (product.getStackStatus()) {
                            deleteIds.add(product.getCart_id());
                        }
                    }
                }
                if (deleteIds.size() == 0) {
                    LogUtil.toast(getContext(), "请选择要删除的商品");
                } else {
                    deleteCarts(deleteIds.toArray(new String[0]));
                }


                break;
            case R.id.internation_freight:
                WebActivity.start(getContext(), "http://shop.example/Home/Article/index/id/3");
                break;
        }
    }

    @OnClick
    public void onClick() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        LogUtil.log("onCreateOptionsMenu");

        // Clears the toolbar menu first so an invalidate does not stack a second copy.
        getToolbar().getMenu().clear();
        // Each mode shows the menu for switching to the other mode, so Buy inflates the edit menu
        // and Edit inflates the buy menu.
        if (mode == EditMode.Buy) {
            getToolbar().inflateMenu(R.menu.menu_car_edit);
        } else if (mode == EditMode.Edit) {
            getToolbar().inflateMenu(R.menu.menu_car_buy);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields again on the view the base class returns.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, without the login check that
        // onResume makes.
        if (!hidden) ptrlayout.autoRefresh();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item other than car_buy, including ones this switch does not name, sets Edit mode.
        // The menu and bottom bar are updated before the base class sees the item.
        switch (item.getItemId()) {
            case R.id.car_buy:
                mode = EditMode.Buy;
                break;
            case R.id.car_edit:
                mode = EditMode.Edit;
                break;
            default:
                mode = EditMode.Edit;
        }
        getActivity().supportInvalidateOptionsMenu();
        updateModeViews();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when the isLogin preference is true.
        if (UserPrefs.getInstance(getContext()).getBoolean("isLogin")) {
            ptrlayout.autoRefresh();

        }
    }

    /**
     * Groups are stores and children are each store's products. Every method reads stores at call
     * time, so the adapter follows whatever list loadCart last set.
     */
    class CarExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return stores.get(groupPosition).getProductList().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are group * 100 + child, e.g. group 2, child 5 gives 205. They stay distinct
            // only while each store holds fewer than 100 products.
            return groupPosition * 100 + childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                                 View view, ViewGroup viewGroup) {

            ChildViewHolder holder;
            // A convert view is reused, with the holder taken from its tag, only when it is a
            // ViewGroup. Otherwise a new row is inflated and tagged with a new holder.
            if (view != null && view instanceof ViewGroup) {
                holder = (ChildViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.car_item_child, viewGroup, false);
                holder = new ChildViewHolder(view);
                view.setTag(holder);
            }

            // Hides the divider under the last product of each store.
            holder.line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);

            final CarProduct product = stores.get(groupPosition).getProductList().get(childPosition);
            holder.checkbox.setChecked(product.getStackStatus());
            holder.productName.setText(product.getProductName());
            Glide.with(getContext()).load(UrlHelper.getImageUrl(product.getProductThum())).into(holder.productThum);

            holder.productNum.setText("X" + product.getProductNum());
            holder.productPrice.setText(product.getProductPrice() + "");
            StringBuilder builder = new StringBuilder();
            // Joins the property values with two spaces after each, e.g. Red and L give "Red  L
            // ".
            List<Product.PropertyBean> properties = product.getProperty().getProperty();
            for (Product.PropertyBean property : properties) {
                builder.append(property.getValue()).append("  ");
            }

            holder.productStyle.setText(builder.toString());
            // Listeners are set again on every bind. This replaces those left from the row's
            // previous product, so clicks act on the product now shown.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets this product's status from the box, then redraws every row and
                    // recomputes the totals so the other rows and the bottom bar match.
                    product.setStackStatus(((CheckBox) v).isChecked());
                    CarExpandableListAdapter.this.notifyDataSetChanged();
                    updateTotals();
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the product up again by position at click time instead of using the
                    // captured one.
                    CarProduct product = stores.get(groupPosition).getProductList().get(childPosition);
                    DetailActivity.start(getContext(), product.getProductID(), "");
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Points the shared dialog at this product before showing it. Returning true
                    // consumes the long press, so no tap is handled after it.
                    choiceDialog.setChoiceListener(new CarItemChoiceListener(product));
                    choiceDialog.showAtBottom(getActivity());
                    return true;
                }
            });
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null store or a null product list counts as no children.
            return (stores.get(groupPosition) != null && stores.get(groupPosition).getProductList() != null) ? stores.get(groupPosition).getProductList().size() : 0;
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
        public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

            GroupViewHolder holder;
            // Any non-null convert view is reused here, without the ViewGroup check that child
            // rows make.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.car_item_group, viewGroup, false);
                holder = new GroupViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (GroupViewHolder) view.getTag();
            }
            final Store store = stores.get(groupPosition);
            holder.checkbox.setChecked(store.getStackStatus());
            holder.storeName.setText(store.getStoreName());
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    store.setStackStatus(((CheckBox) v).isChecked());
                    CarExpandableListAdapter.this.notifyDataSetChanged();
                    updateTotals();
                }
            });

            // Unlike updateTotals, this subtotal counts every product, selected or not; like it, it
            // adds the store's highest freight once. Example: 2 × 10 with freight 5 plus 1 × 8 with
            // freight 3 gives 33.
            float subTotal = 0;
            float storeFreight = 0;
            for (CarProduct product : store.getProductList()) {
                subTotal = subTotal + (product.getProductPrice() * product.getProductNum());
                storeFreight = Math.max(storeFreight, product.getFreight());
            }
            subTotal += storeFreight;
            // cart_product_sum is formatted with the subtotal and the result is rendered as HTML.
            holder.storeSum.setText(Html.fromHtml(getString(R.string.cart_product_sum, subTotal)));


            return view;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


        /**
         * Holds the store header's views. One is made per inflated row and kept in that row's tag.
         */
        class GroupViewHolder {
            @BindView(R.id.checkbox)
            CheckBox checkbox;
            @BindView(R.id.store_name)
            TextView storeName;
            @BindView(R.id.store_little_sum)
            TextView storeSum;

            GroupViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holds a product row's views, kept in the row's tag so that reused rows skip the lookups.
         */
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


            ChildViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }

    /**
     * Carries the long-pressed product to the choice dialog. The chosen label is matched against
     * the strings given to ChoiceItemDialog to pick edit, collect or delete.
     */
    private class CarItemChoiceListener implements IndexedListener<String> {
        CarProduct product;

        public CarItemChoiceListener(CarProduct product) {
            this.product = product;
        }

        @Override
        public void onValue(int index, String value) {
            if (value.equals(getString(R.string.compile))) {
                showProductDetail(product);

            } else if (value.equals(getString(R.string.cart_to_collect))) {
                collectProduct(product);
            } else if (value.equals(getString(R.string.delete))) {
                deleteCart(product.getCart_id());
            }

            // The dialog closes after any choice, including a label that matches none of the
            // three.
            choiceDialog.dismiss();
        }
    }
}
