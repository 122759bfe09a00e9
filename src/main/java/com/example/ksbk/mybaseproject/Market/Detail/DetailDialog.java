/*
 * Bottom-sheet dialog where a shopper picks a product's style, quantity and remark, and the choice
 * is handed back through a ResultCallback. The caller stores the product and its StyleMatrix with
 * setData, then opens the dialog with show or showInActivity. Each opening rebuilds the content
 * rows from that data, so one dialog can be reused for other products. ProductStyleView reports
 * each pick into selectedRelation. On submit, that relation, the count and the remark are written
 * onto the same Product object, which is passed to the callback before the dialog is dismissed.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;
import com.example.ksbk.mybaseproject.listener.ResultCallback;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.UI.CountView;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

public class DetailDialog extends Dialog {
    @BindView(R.id.shumb)
    ImageView shumb;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.style_content)
    LinearLayout styleContent;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Not bound by the binder: it is looked up in the remark row that fillViews inflates, so it
     * stays null until the dialog has been filled once.
     */
    EditText remarkEdit;


    Product product;
    StyleMatrix styleMatrix;
    ProductStyleView styleView;
    CountView countView;

    ResultCallback<Product> callback;
    /**
     * Last relation reported by the style rows; null while the picked values do not form a full
     * combination that a relation was recorded for.
     */
    ProductStyle.Relation selectedRelation;

    public DetailDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }


    /**
     * Rebuilds every row below the header from product and styleMatrix, so it needs setData first
     * and the views bound in onCreate. Count and remark start from the product's current values,
     * which submit wrote last time, so reopening for the same product shows the earlier quantity
     * and note.
     */
    private void fillViews() {
        Glide.with(getContext()).load(UrlHelper.getImageUrl(product.getProductThum())).into(shumb);
        productName.setText(product.getProductName());

        // The money unit is joined in front of the format pattern; a price of 12.5 shows as the
        // unit, two spaces, then 12.50.
        productPrice.setText(String.format(product.getMoneyUnit() + "  %.2f", product.getProductPrice()));
        styleContent.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 60, 0, 0);

        // The rows start with nothing picked, so no earlier pick (of this or another cart line) stays.
        selectedRelation = null;
        styleView = new ProductStyleView(getContext());
        styleContent.addView(styleView, lp);
        styleView.setStyle(styleMatrix);
        styleView.setOnSelectedListener(new ProductStyleView.RelationSelectListener() {
            @Override
            public void onRelationSelected(ProductStyle.Relation selected) {
                selectedRelation = selected;
            }
        });

        View countRow = LayoutInflater.from(getContext()).inflate(R.layout.item_style_buynum, styleContent, false);
        styleContent.addView(countRow, lp);
        countView = countRow.findViewById(R.id.content);
        countView.setNumber(product.getCurrentNum());

        View remarkRow = LayoutInflater.from(getContext()).inflate(R.layout.item_style_remark, styleContent, false);
        styleContent.addView(remarkRow, lp);
        remarkEdit = remarkRow.findViewById(R.id.edit_text);
        remarkEdit.setText(product.getCurrentRemark());


        // Moving focus to the count view keeps it off the remark field that was just added.
        countView.setFocusable(true);
        countView.setFocusableInTouchMode(true);
        countView.requestFocus();
        countView.requestFocusFromTouch();
    }

    public void showInActivity(Activity context) {
        // The dialog's onCreate, where the views get bound, runs during the first show, so filling
        // must come after super.show() or the bound fields would still be null.
        super.show();
        if (product != null) {
            fillViews();
        }
        Display display = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();   //宽度设置为屏幕
        getWindow().setAttributes(params);     //设置生效
        // Together with the full display width set above, this opens the window as a sheet along
        // the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setData(Product product, StyleMatrix styleMatrix) {
        this.product = product;
        this.styleMatrix = styleMatrix;
    }

    public void setCallback(ResultCallback<Product> callback) {
        this.callback = callback;

    }


    @OnClick({R.id.cancel, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // A product without style rows can never produce a pick, so a Relation with an
                // empty id is set as the current style and submit proceeds without one.
                if (styleMatrix.getStyles().size()==0){
                    ProductStyle.Relation noStyle=new ProductStyle.Relation();
                    noStyle.setId("");
                    product.setCurrentStyle(noStyle);
                    product.setCurrentNum(countView.getNumber());
                    product.setCurrentRemark(remarkEdit.getText().toString());
                    callback.onResult(product);
                    dismiss();
                }else {
                    // With style rows, submit needs a complete pick; otherwise it only shows a
                    // toast and leaves the dialog open.
                    if (callback != null && selectedRelation != null) {
                        product.setCurrentStyle(selectedRelation);
                        product.setCurrentNum(countView.getNumber());
                        product.setCurrentRemark(remarkEdit.getText().toString());
                        callback.onResult(product);
                        dismiss();
                    } else {
                        LogUtil.toast(getContext(), R.string.please_choose_style);
                    }
                }

                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        if (product != null) {
            fillViews();
        }

    }
}
