/*
 * Form for creating, editing and deleting one address. If the start intent carries an Address, the
 * form is filled from it and saving goes to the edit endpoint with its address_id. Without one, an
 * empty Address is created and saving goes to the add endpoint. Region is picked in
 * RegionChooseFragment, which calls onRegionChosen to store the node id and the full path title.
 * Submit checks the fields in a fixed order, copies them into the shared address object and sends
 * it. A successful save or delete shows a toast and closes the screen.
 */
package com.example.ksbk.mybaseproject.Address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Addess.Address;
import com.example.ksbk.mybaseproject.Bean.MuliRegion;
import com.example.ksbk.mybaseproject.UI.ItemEditLay;
import com.example.ksbk.mybaseproject.UI.TipDialog;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

public class AddressEditActivity extends BasicActivity implements RegionChooseFragment.RegionSelectListener{
    // 编辑地址
    public static void start(Context context,Address address){
        Intent intent = new Intent(context,AddressEditActivity.class);
        intent.putExtra("address",address);
        context.startActivity(intent);
    }

    @BindView(R.id.connectPep)
    ItemEditLay connectPep;
    @BindView(R.id.area)
    ItemEditLay area;
    @BindView(R.id.city)
    ItemEditLay city;
    @BindView(R.id.default_address)
    ItemEditLay defaultAddress;
    @BindView(R.id.postal_code)
    ItemEditLay postalCode;
    @BindView(R.id.to_default_address)
    CheckBox toDefaultAddress;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.phone)
    ItemEditLay phone;
    @BindView(R.id.email)
    ItemEditLay email;
    @BindView(R.id.region)
    ItemEditLay region;

    /**
     * Every step edits this one object in place. Fields with no form row keep whatever values it
     * came with.
     */
    Address address;
    /**
     * Set in onCreate to the add or edit endpoint. submitForm both sends to it and checks it to
     * decide on address_id.
     */
    String action = "";
    RegionChooseFragment regionChooser;


    /**
     * Only fields with a form row are filled. Province, district and the region id stay in the
     * object and are sent back unchanged. The default box starts as the address is, so saving a
     * default address keeps it the default.
     */
    private void fillForm(){
        connectPep.setText(address.getName());
        phone.setText(address.getPhone());
        area.setText(address.getCountry());
        city.setText(address.getCity());
        defaultAddress.setText(address.getInfo());
        postalCode.setText(address.getPostCode());
        email.setText(address.getEmail());
        region.setText(address.getRegionName());
        toDefaultAddress.setChecked("1".equals(address.getIsDefault()));
    }

    /**
     * Sends the same field set as the address list's default toggle. Province, district and region
     * come straight from the object, so for a new address they are only what the region chooser or
     * nothing has set.
     */
    private void submitForm(){
        RequestParams requestParams = ApiRequests.createUserRequest(action, context)
                .addParam("country",address.getCountry())
                .addParam("province",address.getProvince())
                .addParam("city",address.getCity())
                .addParam("district",address.getDistrict())
                .addParam("address",address.getInfo())
                .addParam("receiver",address.getName())
                .addParam("zipcode",address.getPostCode())
                .addParam("telephone",address.getPhone())
                .addParam("email",address.getEmail())
                .addParam("region",address.getRegion())
                .addParam("region_name",address.getRegionName())
                .addParam("is_default",address.getIsDefault());
        // Only edits name a record, so address_id is added only in edit mode.
        if (action.equals("address/edit_address")){
            requestParams.addParam("address_id",address.getAddressId());
        }
        requestParams.get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String jsonStr) {
                        LogUtil.toast(context,R.string.submit_success);
                        finish();
                    }
                });
    }


    /**
     * Deletes by address_id alone and then closes. The list screen drops the entry when it reloads
     * on resume.
     */
    private void deleteAddress(){
        ApiRequests.createUserRequest("address/del_address",context)
                .addParam("address_id",address.getAddressId())
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String jsonStr) {
                        LogUtil.toast(context,R.string.submit_success);
                        finish();
                    }
                });
    }


    @Override
    public void onRegionChosen(MuliRegion region,String regionTitle) {
        this.region.setText(regionTitle);
        address.setRegion(region.getNodeId());
        address.setRegionName(regionTitle);
        regionChooser.dismiss();
    }

    /**
     * area and city are bound to this handler but have no case here, so tapping them does nothing.
     * Their text is read only at submit.
     */
    @OnClick({R.id.area, R.id.city, R.id.submit, R.id.region})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.region:
                regionChooser.show(getSupportFragmentManager(), "");
                break;
            case R.id.submit:
                // Checks run in this order: name, phone, region text, street address, post code,
                // email. The first failure shows its toast and stops, but values that passed
                // earlier are already written to the object. Example: with name "A" and a bad
                // phone, the name is set, phone_format_error is shown and nothing is sent.
                String name = connectPep.getText();
                if (!name.equals("")){
                    address.setName(name);
                    String phone = this.phone.getText();
                    if (UrlHelper.isPhone(phone)){
                        address.setPhone(phone);
                        // This checks the row's text, not the stored region id. The text is set
                        // only by fillForm or onRegionChosen.
                        if (!region.getText().equals("")){
                            String addressStr = defaultAddress.getText();
                            if (!addressStr.equals("")){
                                address.setInfo(addressStr);
                                String postCode = postalCode.getText();
                                if (!postCode.equals("")){
                                    address.setPostCode(postCode);
                                    String email = this.email.getText();
                                    if (UrlHelper.isEmail(email)){
                                        address.setEmail(email);
                                        // An unchecked box stores null, not a "0" string, and that
                                        // null is what is sent as is_default.
                                        address.setIsDefault(toDefaultAddress.isChecked()?"1":null);
                                        // Country and city are copied without any check, so they
                                        // may be empty.
                                        address.setCountry(area.getText());
                                        address.setCity(city.getText());
                                        submitForm();
                                    }else{
                                        LogUtil.toast(context,R.string.email_format_error);
                                    }
                                }else{
                                    LogUtil.toast(context,R.string.data_not_full);
                                }
                            }else{
                                LogUtil.toast(context,R.string.data_not_full);
                            }
                        }else{
                            LogUtil.toast(context,R.string.data_not_full);
                        }
                    }else{
                        LogUtil.toast(context,R.string.phone_format_error);
                    }
                }else{
                    LogUtil.toast(context,R.string.data_not_full);
                }

                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        initToolbar(R.string.edit_address, true);
        // getParcelableExtra returns null when the extra is missing, and that null selects add
        // mode.
        address = getIntent().getParcelableExtra("address");
        if (address!=null){
            fillForm();
            action = "address/edit_address";
        }else{
            address  = new Address();
            action = "address/add_address";
        }
        // One chooser instance is kept and shown again on each region tap.
        regionChooser = new RegionChooseFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item always shows in the toolbar, with id 11, which onOptionsItemSelected
        // matches.
        menu.add(Menu.NONE,11,Menu.NONE,R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();

        if (id ==11){
            // The positive button is labelled cancel and only closes the dialog. The negative
            // button, labelled sure, runs the delete.
            new TipDialog.Builder(context)
                    .setMessage(R.string.sure_del_address)
                    .setPositiveButton(getString(R.string.cancel), null)
                    .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteAddress();
                        }
                    })
                    .create()
                    .show();
        }
        // Every item, including 11, is also passed on to the base class handling.
        return super.onOptionsItemSelected(item);
    }

}
