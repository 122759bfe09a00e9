/*
 * Collects what publish requires (an end date, an address and a group count) plus an optional
 * remark, then sends them to shippingGroup/pulish. The date comes from a date picker and is kept
 * as epoch seconds in endTime. The count comes from a list picker over the list_count string array
 * and is kept in groupNumber. The address arrives as a StoreInfo event from SelectAddressActivity
 * and is kept in addressId. The activity registers on the default EventBus in onCreate and
 * unregisters in onDestroy, so it still receives the address while SelectAddressActivity is in
 * front.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.util.DateUtil;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.example.liangmutian.mypicker.DatePickerDialog;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendPostActivity extends BasicActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Epoch seconds, as a string, of the picked day; null until a date is picked.
     */
    private String endTime;
    /**
     * Region id received through onShowMessageEvent; null until an address event arrives.
     */
    private String addressId;
    /**
     * Set only by the count picker's selection; publish refuses to send while it is empty.
     */
    private String groupNumber;
    /**
     * Each showTimePicker call replaces this reference with a newly built dialog.
     */
    private Dialog timePickerDialog;
    /**
     * Each showCountPicker call replaces this reference with a newly built dialog.
     */
    private Dialog countPickerDialog;
    /**
     * Filled once in onCreate from R.array.list_count and reused by every count picker.
     */
    private List<String> countOptions = new ArrayList<>();
    /**
     * Builds and shows a fresh list dialog over dataList on each call. On selection, tvCount shows
     * the whole option while groupNumber keeps the shortened value; cancel changes nothing.
     */
    private void showCountPicker(List<String> dataList) {

        countPickerDialog = new DataPickerDialog.Builder(this).setData(dataList)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDataSelected(String item, int index) {
                        tvCount.setText(item);
                        // Keep only the first character of the chosen option
                        groupNumber = item.replace(item.substring(1, item.length()), "");
                    }
                }).create();
        countPickerDialog.show();
    }

    /**
     * dateParts must hold at least three entries and picks at least three, or the index access
     * throws.
     */
    public void showTimePicker(List<Integer> dateParts) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        // The setSelectYear, setSelectMonth and setSelectDay calls chained after this listener
        // pass one less than dateParts entries 0, 1 and 2.
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDateSelected(int[] picks) {
                // Month and day below 10 get a leading zero, so month 3 and day 5 print as 03 and
                // 05, while 12 stays 12. The year prints as given.
                String time = "" + picks[0] + "-" + ((picks[1] > 9) ? (picks[1]) : ("0" + picks[1])) + "-" + ((picks[2] > 9) ? (picks[2]) : ("0" + picks[2]));
                tvTime.setText(time);

                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based
                calendar.set(picks[0], picks[1] - 1, picks[2]);
                // Calendar keeps the current time of day and the device time zone, so endTime is
                // the picked day at the present clock time, in whole seconds (milliseconds divided
                // by 1000, remainder dropped).
                endTime = String.valueOf(calendar.getTimeInMillis() / 1000);
            }
        }).setSelectYear(dateParts.get(0) - 1).setSelectMonth(dateParts.get(1) - 1).setSelectDay(dateParts.get(2) - 1);
        // These lower bounds come from the picker library's own DateUtil, not this app's DateUtil
        // used in onViewClicked. Month and day are entries 1 and 2 of the list getDateForString
        // returns for getToday.
        builder.setMinYear(com.example.liangmutian.mypicker.DateUtil.getYear());
        builder.setMinMonth(com.example.liangmutian.mypicker.DateUtil.getDateForString(com.example.liangmutian.mypicker.DateUtil.getToday()).get(1));
        builder.setMinDay(com.example.liangmutian.mypicker.DateUtil.getDateForString(com.example.liangmutian.mypicker.DateUtil.getToday()).get(2));
        timePickerDialog = builder.create();
        timePickerDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_post);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        ivLeft.setImageResource(R.drawable.icon_arrow_left_post);
        toolbarTitle.setText("发送拼邮");
        ivRight.setImageResource(R.drawable.icon_que_post);
        // Stays registered while SelectAddressActivity is on top, which is when the StoreInfo
        // event arrives.
        EventBus.getDefault().register(this);
        // Copied into countOptions so showCountPicker can take a List.
        String[] countArray = getResources().getStringArray(R.array.list_count);
        for (String option : countArray) {
            countOptions.add(option);
        }
    }

    @OnClick({R.id.rl_address, R.id.rl_time, R.id.rl_count, R.id.btn_send, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_address:
                // The chosen address comes back later as an EventBus event, not as an activity
                // result.
                startActivity(new Intent(context, SelectAddressActivity.class));
                break;
            case R.id.rl_time:
                // dateParts is parsed from a fixed string, not from the date currently shown in
                // tvTime.
                showTimePicker(DateUtil.parseDateParts("1990-01-01"));
                break;
            case R.id.rl_count:
                showCountPicker(countOptions);
                break;
            case R.id.btn_send:
                publish();
                break;
        }
    }

    public void publish() {
        // remark is not checked and may be empty. A missing required value only shows a toast and
        // sends nothing.
        if (TextUtils.isEmpty(endTime) || TextUtils.isEmpty(addressId) || TextUtils.isEmpty(groupNumber)) {
            LogUtil.toast(context, "数据不完整");
        } else {
            String remark = etComment.getText().toString();
            // Only success is overridden here: it shows a toast and closes the screen.
            ApiRequests.createUserRequest("shippingGroup/pulish", context)
                    .addParam("end_time", endTime)
                    .addParam("address_id", addressId)
                    .addParam("remark", remark)
                    .addParam("group_number", groupNumber)
                    .postJson(new ApiRequests.ResponseCallback() {
                        @Override
                        public void onResultSuccess(String response) {
                            LogUtil.toast(SendPostActivity.this.context, "成功发起");
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus no longer holds this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the TextView can be updated directly. An
     * event whose name (the slot SelectAddressActivity fills with the region id) is empty is
     * ignored, and the previous address stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(StoreInfo storeInfo) {
        if (!storeInfo.getName().isEmpty()) {
            tvAddress.setText(storeInfo.getLink());
            addressId = storeInfo.getName();
        }
    }
}
