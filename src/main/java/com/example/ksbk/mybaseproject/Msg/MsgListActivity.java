/*
 * Shows the user's message list with pull-to-refresh and paged loading, and opens a tapped
 * message's URL in a web screen. A pull calls the adapter's reloadMore(), and the adapter's
 * load-more listener calls loadMessages() with either the first page or the current page.
 * loadMessages() posts that cursor to message/msg_list and reads the list and the next last_number
 * from the reply. showMessages() then replaces or appends the adapter's data by comparing the
 * requested cursor with the first page. A fault reply or a null parsed list marks the adapter's
 * load as failed, and onRaw() stops the refresh header.
 */
package com.example.ksbk.mybaseproject.Msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BaseActivity.WebActivity;
import com.example.ksbk.mybaseproject.Bean.MyMsg;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class MsgListActivity extends BasicActivity {

    @BindView(R.id.msg_ptr)
    PtrClassicFrameLayout mPtr;
    @BindView(R.id.msg_recyclerview)
    RecyclerView mRecyclerView;

    private List<MyMsg> msgs;
    private MsgListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        setTitle("我的消息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this, R.color.gray_bg, getResources().getDimensionPixelSize(R.dimen.item_interval), getResources().getDimensionPixelSize(R.dimen.item_interval)));
        adapter = new MsgListAdapter(this, mRecyclerView, msgs);
        mRecyclerView.setAdapter(adapter);

        // A pull goes through adapter.reloadMore(); this activity's request code runs only from
        // the load-more listener below.
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reloadMore();
            }
        });
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The adapter's current page is sent as the last_number cursor, and each
                // successful reply passes the adapter a new last_number through refreshData() or
                // appendItems().
                loadMessages(adapter.getCurrentPage());
            }

            @Override
            public void onRefresh() {
                // A refresh requests with getFirstPage(). showMessages() compares against
                // the same value to decide between replacing and appending, so the two must stay
                // in step.
                loadMessages(adapter.getFirstPage());
            }
        });

        // Tapping a message opens its URL in WebActivity; position is not used.
        adapter.setItemClickListener(new OnItemClickListener<MyMsg>() {
            @Override
            public void onItemClick(RecyclerView.Adapter recyclerAdapter, View view, int position, MyMsg item) {
                WebActivity.start(MsgListActivity.this,item.getUrl());

            }
        });

        // Starts the first load when the screen opens by triggering the header's refresh, which
        // leads to onRefreshBegin().
        mPtr.autoRefresh();
    }

    /**
     * lastNumber is the paging cursor, sent as last_number.
     */
    private void loadMessages(final int lastNumber) {

        createRequest("message/msg_list", false)
                .addIntParam("last_number", lastNumber)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String result) {

                        LogUtil.log("消息列表=" +result);
                        // Messages come from the reply's list array, and the next cursor comes
                        // from its top-level last_number.
                        List<MyMsg> msgs = JsonUtils.parseJsonList(result, "list", MyMsg.class);

                        // A null parse result is dropped.
                        if (msgs != null) {
                            int lastNum = 0;
                            try {
                                // A JSONException here skips showMessages() and only prints the
                                // stack trace.
                                JSONObject json = new JSONObject(result);
                                // optInt gives 0 when last_number is absent, and 0 is not
                                // negative, so such a reply leaves loading open.
                                lastNum = json.optInt("last_number");
                                showMessages(msgs, lastNumber, lastNum);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            adapter.loadFailed();
                        }
                    }

                    @Override
                    public void onResultFault(String errCode, String errStr) {
                        super.onResultFault(errCode, errStr);
                        // A fault reply runs the base handling first, then marks the adapter's
                        // load as failed.
                        adapter.loadFailed();
                    }

                    // The refresh header is stopped here, apart from whatever onResultSuccess decided
                    // to show.
                    @Override public void onRaw(String raw) {
                        super.onRaw(raw);
                        mPtr.refreshComplete();
                    }
                });
    }

    /**
     * requested is the cursor that was sent and newLastNumber the one returned. For example, a
     * refresh sends getFirstPage(), so the reply's messages replace the list, while a later load
     * sends the current page and its reply is appended. A negative newLastNumber such as -1 then
     * calls loadFinish() after the data is applied; 0 or more leaves loading open.
     */
    protected void showMessages(List<MyMsg> msgs, int requested, int newLastNumber) {
        if (requested == adapter.getFirstPage()) {
            adapter.refreshData(newLastNumber, msgs);
        } else {
            adapter.appendItems(newLastNumber, msgs);
        }
        if (newLastNumber < 0) {
            adapter.loadFinish();
        }
    }

}
