/*
 * Shows a paged list of group-shipping posts fetched from "shippingGroup/lists", with
 * pull-to-refresh and a button to join a post. onCreateView inflates and binds the views.
 * onActivityCreated then wires the adapter, its load listener and the pull handler, and starts the
 * first load with reloadMore. Each load passes the server reply to JsonUtils.loadPageToManager,
 * which fills the adapter. Tapping a row's join button calls joinGroup; on success it marks that
 * row's bean as joined and redraws the list.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.AllPostBean;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class AllPostFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;

    private AllPostAdapter adapter;

    /**
     * Sent as the "type" parameter. Nothing in this file changes it, so requests from here send
     * type 0.
     */
    int listType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_post, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after onCreateView, so the views bound there are non-null by the time they are used
     * here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AllPostAdapter(getContext(), recycler);
        recycler.setAdapter(adapter);

        // Registered before the reloadMore call below, so any load that call starts goes through
        // loadPosts.
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A later page passes the adapter's current page as last_number, while a refresh
                // passes the first page; loadPosts hands the same number back to
                // loadPageToManager.
                loadPosts(adapter.getCurrentPage());

            }

            @Override
            public void onRefresh() {
                loadPosts(adapter.getFirstPage());
            }
        });

        adapter.reloadMore();

        // The pull gesture uses the same reloadMore path as the first load.
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reloadMore();
            }
        });

    }


    /**
     * lastNumber is sent as "last_number". The same value goes to
     * loadPageToManager along with the response's "list" key.
     */
    public void loadPosts(final int lastNumber) {

        ApiRequests.createUserRequest("shippingGroup/lists", getContext())
                .addIntParam("type", listType)
                .addIntParam("last_number", lastNumber)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        JsonUtils.loadPageToManager(adapter, json, "list", lastNumber, AllPostBean.class);
                    }

                    @Override
                    public void onResultFault(String errCode, String errStr) {
                        super.onResultFault(errCode, errStr);
                        // Tells the adapter the page request failed, after the base handler has
                        // run.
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

    /**
     * On success, sets the bean's user status to "2", which bindHolder shows as joined.
     * notifyDataSetChanged then rebinds the rows, so the button changes without a reload. On
     * failure, the bean is left as it was and the server message is shown as a toast.
     */
    public void joinGroup(String shippingId, final AllPostBean bean) {
        ApiRequests.createUserRequest("shippingGroup/join_group", getContext())
                .addParam("shipping_id", shippingId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        bean.setUser_status("2");
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onResultFault(String json, String message) {
                        super.onResultFault(json, message);
                        LogUtil.toast(getContext(), message);
                    }
                });
    }

    /**
     * Bound to iv_send_post through AllPostFragment_ViewBinding; opens the screen for writing a
     * new post.
     */
    @OnClick({R.id.iv_send_post})
    public void onClick(View view) {
        startActivity(new Intent(getContext(), SendPostActivity.class));
    }

    /**
     * Connects AutoLoadMoreAdapter's untyped create and bind hooks to the typed createHolder and
     * bindHolder. Every item must be an AllPostBean, or the cast in bindItemViewHolder throws
     * ClassCastException.
     */
    class AllPostAdapter extends AutoLoadMoreAdapter {

        /**
         * Overwritten by each bindHolder call, so it holds the status of whichever row was bound
         * last. Values 1 to 4 follow user_status "1" to "4".
         */
        private int joinStatus = 1;

        public AllPostAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView);
        }

        protected ViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_all_post, parent, false);
            return new ViewHolder(view);
        }

        protected void bindHolder(final ViewHolder holder, int position, final AllPostBean bean) {

            holder.postNumber.setText("拼邮编号: " + bean.getShipping_sn());
            Glide.with(getContext()).load("http://shop.example" + bean.getHeadimgurl()).into(holder.shapeHead);
            holder.tvAddress.setText(bean.getAddress());
            holder.tvName.setText(bean.getNickname());
            holder.tvNews.setText(bean.getRemark());

            // user_status "1" to "4" each set the button's label, text colour, background and
            // joinStatus. Only "1" gets the white-on-shape join style.
            if (bean.getUser_status().equals("1")) {
                holder.tvSubmit.setText("立即参团");
                holder.tvSubmit.setTextColor(getResources().getColor(R.color.white));
                holder.tvSubmit.setBackgroundResource(R.drawable.all_post_shape);
                joinStatus = 1;
            } else if (bean.getUser_status().equals("2")) {
                holder.tvSubmit.setText("已参团");
                holder.tvSubmit.setTextColor(getResources().getColor(R.color.all_text_submit));
                holder.tvSubmit.setBackgroundResource(R.drawable.all_submit_shape);
                joinStatus = 2;
            } else if (bean.getUser_status().equals("3")) {
                holder.tvSubmit.setText("成功组团");
                holder.tvSubmit.setTextColor(getResources().getColor(R.color.all_text_submit));
                holder.tvSubmit.setBackgroundResource(R.drawable.all_submit_shape);
                joinStatus = 3;
            } else if (bean.getUser_status().equals("4")) {
                holder.tvSubmit.setText("未成团");
                holder.tvSubmit.setTextColor(getResources().getColor(R.color.text_normal_99));
                holder.tvSubmit.setBackgroundResource(R.drawable.all_submit_shape_gray);
                joinStatus = 4;
            }

            // join_status "1" or "2" picks the badge image for the row.
            if (bean.getJoin_status().equals("1")) {
                holder.postStatus.setImageResource(R.drawable.icon_enlist_post);
            } else if (bean.getJoin_status().equals("2")) {
                holder.postStatus.setImageResource(R.drawable.icon_finish_post);
            }

            // status of this item, not of the last bound one
            final int itemJoinStatus = joinStatus;
            // The detail screen receives the row's status as the int extra "join_status" and the
            // bean id as "postId".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), PostDetailActivity.class)
                            .putExtra("join_status", itemJoinStatus)
                            .putExtra("postId", bean.getId()));
                }
            });

            holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the shown label with the one set for user_status "1", so only rows
                    // in that state send a join request. Both string literals must change
                    // together.
                    if (holder.tvSubmit.getText().equals("立即参团")) {
                        joinGroup(bean.getId(), bean);
                        Thread.currentThread().interrupt();
                    }
                }
            });
        }

        @Override
        protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
            bindHolder((ViewHolder) viewHolder, position, (AllPostBean) item);

        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
            return createHolder(parent, type);
        }

        /**
         * The fields are filled when the constructor calls ButterKnife.bind on the row view.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.shape_head)
            ShapeImageView shapeHead;

            @BindView(R.id.tv_name)
            TextView tvName;

            @BindView(R.id.tv_address)
            TextView tvAddress;

            @BindView(R.id.tv_news)
            TextView tvNews;

            @BindView(R.id.tv_submit)
            TextView tvSubmit;

            @BindView(R.id.post_status)
            ImageView postStatus;

            @BindView(R.id.post_number)
            TextView postNumber;

            public ViewHolder(View itemview) {
                super(itemview);
                ButterKnife.bind(this, itemview);
            }
        }
    }
}
