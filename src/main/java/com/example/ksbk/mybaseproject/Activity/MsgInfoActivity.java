/*
 * Shows the message centre as a paged list with pull-to-refresh. The adapter's refresh and
 * load-more requests both call loadMessages with a page marker. The response's "list" is loaded
 * into the adapter, and the pull spinner stops on success and on failure. Tapping a message opens
 * a web page or a goods detail screen, depending on its notice type.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BaseActivity.WebActivity;
import com.example.ksbk.mybaseproject.Bean.MsgInfo;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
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

public class MsgInfoActivity extends BasicActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;

    /**
     * Created in onCreate before autoRefresh, because the pull handler and loadMessages both use
     * it.
     */
    MsgInfoAdapter adapter;

    /**
     * lastNumber is the adapter's page marker. It is sent as last_number in a one-element int
     * array and also passed to loadPageToManager, which places the returned "list" items into the
     * adapter.
     */
    private void loadMessages(final int lastNumber) {
        createRequest("message/msg_list", false)
                .addIntParam("last_number", new int[]{lastNumber})
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String data) {
                        LogUtil.log("main", "消息中心=" + data);
                        JsonUtils.loadPageToManager(adapter, data, "list", lastNumber, MsgInfo.class);
                        // Called on both outcomes so the pull-to-refresh header always closes.
                        ptrlayout.refreshComplete();
                    }

                    @Override
                    public void onResultFault(String errCode, String errMsg) {
                        super.onResultFault(errCode, errMsg);
                        // Lets the adapter handle the failed page.
                        adapter.loadFailed();
                        ptrlayout.refreshComplete();
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);
        ButterKnife.bind(this);

        initToolbar(R.string.msg_center, true);

        // A pull-down only asks the adapter to reload. The request itself goes out through the
        // listener set below.
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reloadMore();
            }
        });

        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent, 5, 5));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MsgInfoAdapter(context, recycler);
        recycler.setAdapter(adapter);
        // Load-more continues from getCurrentPage, and refresh restarts from getFirstPage. Both go
        // through loadMessages.
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMessages(adapter.getCurrentPage());
            }

            @Override
            public void onRefresh() {
                loadMessages(adapter.getFirstPage());
            }
        });
        // Both handled types use the message URL as the target; for goods detail it is passed with
        // an empty second argument. Any other notice type does nothing on tap.
        adapter.setItemClickListener(new OnItemClickListener<MsgInfo>() {
            @Override
            public void onItemClick(RecyclerView.Adapter recyclerAdapter, View v, int position, MsgInfo data) {
                // 2: web page, 4: goods detail
                switch (data.getNoticeType()) {
                    case 2:
                        WebActivity.start(context, data.getUrl());
                        break;
                    case 4:
                        DetailActivity.start(context, data.getUrl(), "");
                        break;
                }
            }
        });

        // Called last, after the adapter and its listeners exist, because the refresh it starts
        // goes through them.
        ptrlayout.autoRefresh();
    }

}
