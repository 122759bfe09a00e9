/*
 * Lets the user rate a shipment. The screen is opened through start, which puts the shipping id in
 * the "id" extra. onCreate binds the text field, rating bar and anonymity checkbox, then reads the
 * id. The menu item added in onCreateOptionsMenu is the only trigger for submitAppraisal, which
 * posts the score, text and anonymity flag and closes the screen on success.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class ShipAppraiseActivity extends BasicActivity {

    @BindView(R.id.edit_text)
    EditTextPlus editText;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    String shipId;


    public static void start(Context context,String id) {
        Intent intent = new Intent(context, ShipAppraiseActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_appraise);
        ButterKnife.bind(this);
        initToolbar(R.string.ship_appraise, true);
        shipId = getIntent().getStringExtra("id");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the value that onOptionsItemSelected checks for. SHOW_AS_ACTION_ALWAYS
        // keeps the item in the toolbar.
        menu.add(0, 1, 0, R.string.appraise_issue).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    private void submitAppraisal() {

        createRequest("common/common", true)
                .addParam("shipping_id", shipId)
                .addIntParam("score", (int) ratingBar.getRating())
                .addParam("content", editText.getText().toString())
                .addIntParam("is_anonymous", checkbox.isChecked() ? 1 : 0)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        finish();
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item 1 is handled here and returns true. Every other item is passed to the base
        // class.
        if (item.getItemId() == 1) {
            submitAppraisal();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
