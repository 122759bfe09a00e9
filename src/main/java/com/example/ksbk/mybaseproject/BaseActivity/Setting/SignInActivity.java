/*
 * Runs the daily check-in screen. onCreate fetches the user's sign-in record and installs a
 * calendar delegate; both read the shared signIn field, which stays null until the detail request
 * succeeds. The delegate marks a day when its yyyy-MM-dd string is in the sign list. Submit posts
 * a check-in, appends today to that same list and redraws the calendar, so the marks and the
 * button state stay in step without refetching.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Setting.SignIn;
import com.example.ksbk.mybaseproject.UI.CalendarView.CalendarDelegate;
import com.example.ksbk.mybaseproject.UI.CalendarView.CalendarView;
import com.example.ksbk.mybaseproject.UI.CalendarView.WeekView;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.ApiRequests.ResponseCallback;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.DateUtil;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.ksbk.baseprojectlib.util.ProgressHelper;
import com.gartarex.ksbk.baseprojectlib.utils.TimeUtil;
import com.gartarex.taotao.R;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInActivity extends BasicActivity {

	@BindView(R.id.head_hint)
	TextView headHint;
	@BindView(R.id.data_time)
	TextView dataTime;
	@BindView(R.id.weekview)
	WeekView weekview;
	@BindView(R.id.calendar)
	CalendarView calendar;
	@BindView(R.id.submit)
	Button submit;

	/**
	 * Null until loadSignDetail succeeds; the calendar delegate and the submit callback both check
	 * it for null before use.
	 */
	SignIn signIn;

	private void loadSignDetail(){
		// The progress dialog shown here is dismissed in onRaw below, not in onResultSuccess.
		ProgressHelper.show("", false);
		ApiRequests.createUserRequest("user/sign_detail", context)
				.postJson(new ResponseCallback() {
					@Override
					public void onResultSuccess(String response) {
						signIn= JsonUtils.fromJson(response, SignIn.class);
						signIn.init();

						// Calendar months start at 0, hence the +1: a MONTH value of 0 becomes 1
						// and formats as yyyy-01-dd, the same pattern the sign list is matched
						// against.
						String today= DateUtil.formatDate(Calendar.getInstance().get(Calendar.YEAR),
								Calendar.getInstance().get(Calendar.MONTH)+1,
								Calendar.getInstance().get(Calendar.DATE),
								"yyyy-MM-dd");
						//是已经签到，则不可再次点击
						if(signIn.getSignList().contains(today)){
							submit.setEnabled(false);
						}
                        // Redraws the calendar so it reflects the record that was just loaded.
                        calendar.postInvalidate();
					}

					@Override
					public void onRaw(String raw) {
						super.onRaw(raw);
						ProgressHelper.dismiss();
					}
				});
	}

	private void initCalendar(){
        // onDayClick returns true only for days whose yyyy-MM-dd form is in the loaded sign list,
        // and false for every day until the detail request has succeeded.
        calendar.setSelectedManager(new CalendarDelegate() {
            @Override
            public boolean onDayClick(int year, int month, int day) {
                if(signIn!=null){
                    String date= DateUtil.formatDate(year,month,day,"yyyy-MM-dd");
                    if(signIn.getSignList().contains(date)){
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onDateSelected(int year, int month, int day) {

            }

            @Override
            public void onDateCancelled(int year, int month, int day) {

            }
        });
	}

	@OnClick(R.id.submit)
	public void onClick() {
		ProgressHelper.show("", false);
		ApiRequests.createUserRequest("user/signIn",context)
				.postJson(new ResponseCallback() {
					@Override
					public void onResultSuccess(String response) {
						try {
							// The server message is shown in the header hint. A reply without msg
							// throws JSONException, which is logged and skips the list update and
							// the button disable.
							String msg=new JSONObject(response).getString("msg");
							headHint.setText(msg);
							headHint.setVisibility(View.VISIBLE);
							if(signIn!=null){
							    // Today is formatted with TimeUtil here, not Calendar, but in the
							    // same yyyy-MM-dd pattern the list holds, so the new entry matches
							    // the delegate's lookups.
							    String today=TimeUtil.format(TimeUtil.currentTime(),"yyyy-MM-dd");
                                signIn.getSignList().add(today);
                            }
							calendar.postInvalidate();
							submit.setEnabled(false);
						} catch (JSONException e) {
							LogUtil.logException(e);
						}
					}

					@Override
					public void onResultFault(String code, String msg) {
						super.onResultFault(code, msg);
						// Fault code "108" also disables the button and toasts the server message;
						// any other fault code leaves the button enabled for another try.
						if(code.equals("108")){
							submit.setEnabled(false);
							LogUtil.toast(context,msg);
						}
					}

					@Override
					public void onRaw(String raw) {
						super.onRaw(raw);
						ProgressHelper.dismiss();
					}
				});
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signin);
		ButterKnife.bind(this);
		initToolbar(R.string.sign_in, true);
		// The calendar delegate is installed after the detail request is sent; if the reply comes
		// later, the delegate's null check on signIn covers the gap.
		loadSignDetail();
        initCalendar();
	}
}
