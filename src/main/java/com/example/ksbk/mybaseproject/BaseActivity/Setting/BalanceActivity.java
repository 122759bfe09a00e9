/*
 * Shows an account balance passed in by the caller and routes button taps: the recharge-record
 * button opens the billing details screen, and the transfer button opens a private chat with the
 * customer service account. Callers are meant to enter through start, which puts the balance
 * string into the intent extra that onCreate reads back and shows verbatim. Views are bound in
 * onCreate, so the click handler relies on that binding having run.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BillingDetails.BillingDetailsActivity;
import com.example.ksbk.mybaseproject.RongCloud.RongCloudHelper;
import com.example.ksbk.mybaseproject.broadcast.PreferenceHelper;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class BalanceActivity extends BasicActivity {

	@BindView(R.id.account_balance)
	TextView accountBalance;
	@BindView(R.id.recharge_record)
	Button rechargeRecord;
	@BindView(R.id.encashmentbutton)
	Button encashmentbutton;
	@BindView(R.id.recharge_money)
	EditTextPlus rechargeMoney;
	@BindView(R.id.recharge_imm)
	Button rechargeImm;
	@BindView(R.id.recharge_transfer)
	Button rechargeTransfer;

	/**
	 * The balance travels as a String under the key "balance", and onCreate reads the same key, so
	 * both places must change together.
	 */
	public static void start(Context context, String balance){
		Intent intent=new Intent(context,BalanceActivity.class);
		intent.putExtra("balance",balance);
		context.startActivity(intent);
	}

	@OnClick({R.id.recharge_record, R.id.encashmentbutton, R.id.recharge_imm, R.id.recharge_transfer})
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.recharge_record:
				startActivity(new Intent(context,BillingDetailsActivity.class));
				break;
			case R.id.recharge_transfer:
				//转账给客服时，直接从配置里面获取了id,
				String serviceId= PreferenceHelper.getPrefs(context).getString("serviceId","");
				RongCloudHelper.startPrivateChat(context,serviceId,getString(R.string.service));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balance);
		ButterKnife.bind(this);
		initToolbar(R.string.myaccount_myaccount, true);

		// This is null when the activity is launched without start, and setText then shows an
		// empty text.
		String balance=getIntent().getStringExtra("balance");
		accountBalance.setText(balance);
	}

}
