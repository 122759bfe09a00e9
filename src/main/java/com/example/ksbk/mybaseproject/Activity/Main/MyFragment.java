/*
 * Shows the signed-in user's summary and routes taps on fourteen entry views to other screens.
 * onResume decides between loading user/center and showing the logged-out state. Both paths end in
 * showUser, which also stores the user for the balance entry. Every tap goes through one onClick
 * that checks log-in before switching on the view id.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.FragmentHostActivity;
import com.example.ksbk.mybaseproject.Activity.MsgInfoActivity;
import com.example.ksbk.mybaseproject.Activity.SettingActivity;
import com.example.ksbk.mybaseproject.Address.AddressActivity;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.BalanceActivity;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.SignInActivity;
import com.example.ksbk.mybaseproject.Bean.Account.PersonCenterBean;
import com.example.ksbk.mybaseproject.ForumSpace.ForumCenterActivity;
import com.example.ksbk.mybaseproject.Market.Favorite.FavoriteActivity;
import com.example.ksbk.mybaseproject.Msg.MsgListActivity;
import com.example.ksbk.mybaseproject.Order.MyWareHouseActivity;
import com.example.ksbk.mybaseproject.Seller.SellerFragment;
import com.example.ksbk.mybaseproject.Transhipment.ShipActivity;
import com.example.ksbk.mybaseproject.Transhipment.ShipListActivity;
import com.example.ksbk.mybaseproject.UI.TextViewLay;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.UiUtil;
import com.gartarex.ksbk.baseprojectlib.Base.ToolbarFragment;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

/**
 * My-centre tab: the user's profile, balance, points and unread count from user/center, and the
 * way into the personal screens. Every entry asks for the log-in screen first when logged out.
 */
public class MyFragment extends ToolbarFragment implements View.OnClickListener {

    /**
     * Each id here must exist in fragment_my, since initContentView calls setOnClickListener on
     * every one without a null check. An id added here also needs a case in onClick to do
     * anything.
     */
    private static final int[] ENTRIES = {R.id.my_header, R.id.my_balance, R.id.my_sign, R.id.my_msg_center,
            R.id.my_msg_list, R.id.my_warehouse, R.id.my_ship, R.id.my_ship_list, R.id.my_favorite,
            R.id.my_address, R.id.my_agents, R.id.my_groups, R.id.my_forum, R.id.my_setting};

    ImageView head;
    TextView nickname;
    TextView notice;
    TextViewLay balance;
    TextViewLay sign;
    TextViewLay msgCenter;
    /**
     * The last user shown, or null when logged out; onClick reads it for the balance passed to
     * BalanceActivity.
     */
    PersonCenterBean.UserBean user;

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is true, so view is the container and the lookups search its children.
        View view = inflater.inflate(R.layout.fragment_my, container, true);
        initToolbar(R.string.my_center, false);
        head = (ImageView) view.findViewById(R.id.my_head);
        nickname = (TextView) view.findViewById(R.id.my_nickname);
        notice = (TextView) view.findViewById(R.id.my_notice);
        balance = (TextViewLay) view.findViewById(R.id.my_balance);
        sign = (TextViewLay) view.findViewById(R.id.my_sign);
        msgCenter = (TextViewLay) view.findViewById(R.id.my_msg_center);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from log-in, log-out or settings re-reads the state
        // instead of keeping stale data.
        if (UserPrefs.getInstance(getContext()).getBoolean("isLogin")) {
            loadCenter();
        } else {
            // A logged-out user gets cleared fields with no request, and an unread count of 0 also
            // blanks the message-centre count.
            showUser(null, 0);
        }
    }

    private void loadCenter() {
        ApiRequests.createUserRequest("user/center", getContext())
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String content) {
                        PersonCenterBean center = JsonUtils.fromJson(content, PersonCenterBean.class);
                        // getMsg supplies the unread count for the message-centre entry.
                        showUser(center.getUser(), center.getMsg());
                    }
                });
    }

    /**
     * A null user resets every field to the logged-out look, so a previous account's data does not
     * stay on screen.
     */
    private void showUser(PersonCenterBean.UserBean user, int unread) {
        this.user = user;
        if (user == null) {
            head.setImageResource(R.drawable.avatar);
            nickname.setText("登录/注册");
            notice.setText("");
            balance.setRightText("");
            sign.setRightText("");
        } else {
            UiUtil.loadAvatar(getContext(), user.getAvator(), head);
            nickname.setText(user.getNickname());
            notice.setText(user.getNotice());
            // Balance and points are appended to fixed labels as sent; for example, a balance of
            // "12.50" shows as ¥12.50.
            balance.setRightText("¥" + user.getBalance());
            sign.setRightText("积分 " + user.getIntegral());
        }
        // Only a positive count is shown: 3 gives "3条未读", while 0 or a negative number gives an
        // empty text.
        msgCenter.setRightText(unread > 0 ? unread + "条未读" : "");
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // A false result ends the tap here, so no entry opens while logged out.
        if (!UiUtil.checkLogin(context)) {
            return;
        }
        switch (v.getId()) {
            // The header and the setting entry share one destination.
            case R.id.my_header:
            case R.id.my_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.my_balance:
                // The balance is passed along, or "" when no user has been shown yet.
                BalanceActivity.start(context, user == null ? "" : user.getBalance());
                break;
            case R.id.my_sign:
                startActivity(new Intent(context, SignInActivity.class));
                break;
            case R.id.my_msg_center:
                startActivity(new Intent(context, MsgInfoActivity.class));
                break;
            case R.id.my_msg_list:
                startActivity(new Intent(context, MsgListActivity.class));
                break;
            case R.id.my_warehouse:
                startActivity(new Intent(context, MyWareHouseActivity.class));
                break;
            case R.id.my_ship:
                startActivity(new Intent(context, ShipActivity.class));
                break;
            case R.id.my_ship_list:
                startActivity(new Intent(context, ShipListActivity.class));
                break;
            case R.id.my_favorite:
                FavoriteActivity.start(getActivity(), 0);
                break;
            case R.id.my_address:
                startActivity(new Intent(context, AddressActivity.class));
                break;
            case R.id.my_agents:
                // Agents open in the generic host with a title, so the host keeps its toolbar.
                FragmentHostActivity.start(context, SellerFragment.class, "代购人");
                break;
            case R.id.my_groups:
                // A null title makes the host hide its toolbar for this fragment.
                FragmentHostActivity.start(context, SharePostFragment.class, null);
                break;
            case R.id.my_forum:
                startActivity(new Intent(context, ForumCenterActivity.class));
                break;
        }
    }
}
