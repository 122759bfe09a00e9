/*
 * Shows the members who joined a group, in pages from "shippingGroup/get_join_members", with
 * pull-to-refresh. onCreate binds the views, sets the title and toolbar, then calls initList.
 * initList wires the adapter's load listener and the pull handler, and starts the first load with
 * reloadMore. Each reply is passed to JsonUtils.loadPageToManager, which fills the adapter.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.GroupMoreBean;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class GroupMoreActivity extends BasicActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;

    private GroupMoreAdapter adapter;

    public void loadMembers(final int lastNumber) {

        // The group id is read from the launching intent on every call, under the key
        // "shappingId". The launching screen must use that exact key.
        String shappingId = getIntent().getStringExtra("shappingId");
        ApiRequests.createUserRequest("shippingGroup/get_join_members", context)
                .addParam("shipping_id", shappingId)
                .addIntParam("last_number", lastNumber)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        // Rows come from the reply's "list" key. lastNumber tells
                        // loadPageToManager which page the rows belong to.
                        JsonUtils.loadPageToManager(adapter, json, "list", lastNumber, GroupMoreBean.class);
                    }

                    @Override
                    public void onResultFault(String errCode, String errStr) {
                        super.onResultFault(errCode, errStr);
                        // Tells the adapter that this page request failed.
                        adapter.loadFailed();
                    }

                    @Override
                    public void onRaw(String json) {
                        super.onRaw(json);
                        // The pull header is reset from onRaw, not from the success or fault
                        // handlers.
                        ptr.refreshComplete();
                    }
                });
    }

    public void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupMoreAdapter(context, recyclerView);
        recyclerView.setAdapter(adapter);

        // Registered before the reloadMore call below, so the first load reaches loadMembers.
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMembers(adapter.getCurrentPage());
            }

            @Override
            public void onRefresh() {
                loadMembers(adapter.getFirstPage());
            }
        });

        adapter.reloadMore();

        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull uses the same reloadMore path as the first load in initList.
                adapter.reloadMore();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_more);
        ButterKnife.bind(this);
        setTitle("已拼成员");
        initToolbar();

        initList();
    }

    /**
     * Every item must be a GroupMoreBean, or the cast in bindItemViewHolder throws
     * ClassCastException.
     */
    class GroupMoreAdapter extends AutoLoadMoreAdapter {

        public GroupMoreAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView);
        }

        protected ViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_group_more, parent, false);
            return new ViewHolder(view);
        }

        protected void bindHolder(ViewHolder holder, int position, GroupMoreBean bean) {
            // The avatar path from the bean is appended to a fixed host prefix and loaded by
            // Glide.
            Glide.with(getContext()).load("http://shop.example" + bean.getHeadimgurl()).into(holder.shapeHead);
            holder.tvName.setText(bean.getNickname());
        }

        @Override
        protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
            bindHolder((ViewHolder) viewHolder, position, (GroupMoreBean) item);
        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
            return createHolder(parent, type);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.shape_head)
            ShapeImageView shapeHead;

            @BindView(R.id.tv_name)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
