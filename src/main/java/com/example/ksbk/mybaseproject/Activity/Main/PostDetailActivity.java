/*
 * Shows one shipping-group post and three ways onward from it. onCreate reads the post id and join
 * status and sets the join button once. onResume fetches the detail each time the screen returns
 * to the front, so the member count is current after coming back from another screen. showDetail
 * fills the views from the "detail" object of the reply, and the post id is passed on to every
 * screen opened from here.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.PostDetailBean;
import com.example.ksbk.mybaseproject.UI.TextViewLay;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.utils.TimeUtil;
import com.gartarex.taotao.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shipping-group post (shippingGroup/detail), opened from AllPostFragment with "postId" and
 * "join_status" (1 not joined, 2 joined, 3 grouped, 4 not grouped). Leads to its members
 * (GroupMoreActivity), its packages (PostPackageActivity) and adding one's packages
 * (ChosePackageActivity) while the group is open.
 */
public class PostDetailActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Indexed directly by join_status, so slot 0 is an unused placeholder and the order must match
     * the status numbers 1 to 4.
     */
    private static final String[] JOIN_LABELS = {"", "立即参团", "添加包裹", "成功组团", "未成团"};

    ImageView head;
    TextView name;
    TextView number;
    TextView address;
    TextView endTime;
    TextView remark;
    TextViewLay members;
    Button join;

    private String postId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        initToolbar("拼邮详情", true);
        postId = getIntent().getStringExtra("postId");
        // A missing extra counts as status 1.
        int joinStatus = getIntent().getIntExtra("join_status", 1);

        head = (ImageView) findViewById(R.id.post_head);
        name = (TextView) findViewById(R.id.post_name);
        number = (TextView) findViewById(R.id.post_number);
        address = (TextView) findViewById(R.id.post_address);
        endTime = (TextView) findViewById(R.id.post_end_time);
        remark = (TextView) findViewById(R.id.post_remark);
        members = (TextViewLay) findViewById(R.id.post_members);
        join = (Button) findViewById(R.id.post_join);

        join.setText(JOIN_LABELS[joinStatus]);
        // Only statuses 1 and 2 leave the button usable. For example, status 3 shows its label on
        // a disabled button, and Android delivers no clicks to a disabled button, so onClick does
        // not see post_join then.
        join.setEnabled(joinStatus <= 2);
        members.setOnClickListener(this);
        findViewById(R.id.post_packages).setOnClickListener(this);
        join.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    private void loadDetail() {
        createRequest("shippingGroup/detail", false)
                .addParam("shipping_id", postId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String content) {
                        try {
                            // getString turns the "detail" value back into JSON text, which Gson
                            // then maps onto PostDetailBean. A missing key throws, is logged, and
                            // leaves the views with their previous values.
                            showDetail(JsonUtils.fromJson(new JSONObject(content).getString("detail"), PostDetailBean.class));
                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }

                    @Override
                    public void onResultFault(String errCode, String errStr) {
                        super.onResultFault(errCode, errStr);
                        // The server's error text is shown to the user in addition to the default
                        // handling.
                        LogUtil.toast(context, errStr);
                    }
                });
    }

    private void showDetail(PostDetailBean detail) {
        Glide.with(context).load(UrlHelper.getImageUrl(detail.getHeadimgurl())).placeholder(R.drawable.avatar).into(head);
        name.setText(detail.getNickname());
        number.setText("拼邮编号: " + detail.getShipping_sn());
        address.setText("收货地区: " + detail.getAddress());
        // end_time arrives as a string holding a number and is parsed to a long before being
        // formatted to a day.
        endTime.setText("截止日期: " + TimeUtil.format(Long.parseLong(detail.getEnd_time()), "yyyy-MM-dd"));
        remark.setText(detail.getRemark());
        // Shows the joined count over the group size; for example, number 3 and group_number 5
        // give "3/5人".
        members.setRightText(detail.getNumber() + "/" + detail.getGroup_number() + "人");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_members:
                // The id goes under the key "shappingId", unlike the "shipping_id" used for the
                // packages screen.
                startActivity(new Intent(context, GroupMoreActivity.class).putExtra("shappingId", postId));
                break;
            case R.id.post_packages:
                PostPackageActivity.start(context, postId);
                break;
            case R.id.post_join:
                ChosePackageActivity.start(context, postId);
                break;
        }
    }
}
