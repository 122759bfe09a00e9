/*
 * Shows one page of the user's favorites in a pull-to-refresh list, loaded page by page from
 * follow_list, and deletes a chosen set through follow_del. The type argument goes with each
 * request and decides whether a row's button opens a product detail ("0") or a store. onCreateView
 * creates the adapter and its load listener, then onActivityCreated starts the first reload. For
 * this reason setEditMode and the selection helpers need the view to exist. Selection lives in the
 * adapter: checkbox clicks in edit mode fill it, and it is emptied right after a delete request is
 * sent.
 */
package com.example.ksbk.mybaseproject.Market.Favorite;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.Market.Favorite;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.Market.Store.StoreActivity;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.LoadManager.LoadMoreListener;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.c.RequestParams;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FavoriteFragment extends Fragment {

    /**
     * Read from arguments in onCreate. It is sent as the request's type parameter and compared
     * with "0" in each row's button handler.
     */
    private String type;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;
    FavoriteAdapter adapter;

    /**
     * Held here so a listener set before or across view creation reaches each new adapter in
     * onCreateView.
     */
    OnItemClickListener<Favorite> itemClickListener;

    boolean editMode = false;

    /**
     * The type goes through the arguments Bundle, so it comes back with the fragment after
     * recreation.
     */
    public static FavoriteFragment newInstance (String type) {
        FavoriteFragment fragment = new FavoriteFragment();

        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * lastNumber is the page value from the adapter (0 for the first page). On success
     * loadPageToManager puts the response's "list" array, as Favorite objects, into the adapter
     * for that page. onRaw stops the pull-to-refresh indicator once a raw response arrives.
     */
    private void loadFavorites(int lastNumber){
        ApiRequests.createUserRequest("follow/follow_list", getContext())
                .addIntParam("last_number", new int[]{lastNumber})
                .addStringParam("type", type)
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String jsonString) {
                        JsonUtils.loadPageToManager(adapter, jsonString, "list", lastNumber, Favorite.class);
                    }

                    @Override
                    public void onRaw(String result) {
                        super.onRaw(result);
                        ptrlayout.refreshComplete();
                    }

                });
    }

    /**
     * Ids go out as one JSON array in follow_id; two favorites with ids 5 and 9 send [5,9]. On
     * success the adapter is asked to reload.
     */
    private void deleteFavorites(List<Favorite> favorites){
        RequestParams params = ApiRequests.createUserRequest("follow/follow_del", getContext());
        JSONArray array = new JSONArray();
        for (Favorite favorite: favorites){
            array.put(favorite.getFavoriteId());
        }
        params.addParam("follow_id", new Object[]{array});
        params.get(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String result) {
                adapter.reloadMore();
            }
        });
    }

    /**
     * deleteFavorites reads the ids at once, before clearSelection empties the same list, so the
     * request still carries them.
     */
    public void deleteSelected(){
        deleteFavorites(getSelectedFavorites());
        clearSelection();
    }

    public void setItemClickListener(OnItemClickListener<Favorite> itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Before onCreateView there is no adapter. The listener is kept here and applied when the
        // adapter is created.
        if (adapter != null)
        {
            adapter.setItemClickListener(itemClickListener);
        }
    }

    public void setEditMode (boolean editMode)
    {
        this.editMode = editMode;
        // Needs the adapter from onCreateView. Rebinding every row switches each one between
        // checkbox and check button.
        adapter.notifyDataSetChanged();
    }

    /**
     * selectedFavorites holds only the selected items, not the loaded rows. The footer is off and
     * the first page is 0.
     */
    public class FavoriteAdapter extends AutoLoadMoreAdapter {

        private List<Favorite> selectedFavorites;

        public FavoriteAdapter (Context context, RecyclerView recyclerView) {
            super(context, recyclerView);
            setLoadMoreEnabled(false);
            setFirstPage(0);
            selectedFavorites = new ArrayList<>();
        }

        public class FavoriteViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.fav_checkbox)
            CheckBox favCheckbox;
            @BindView(R.id.fav_imageview)
            ImageView favImageview;
            @BindView(R.id.name_textview)
            TextView nameTextview;
            @BindView(R.id.value_textview)
            TextView valueTextview;
            @BindView(R.id.check_button)
            Button checkButton;

            public FavoriteViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Inflated without attaching to the parent; RecyclerView attaches the row itself.
         */
        protected FavoriteViewHolder createFavoriteViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_favorite_list, parent, false);
            return new FavoriteViewHolder(view);
        }

        /**
         * Listeners are set again on every bind because holders are recycled; each closure
         * captures the favorite for this position.
         */
        protected void bindViewHolder(FavoriteViewHolder holder, int position, Favorite favorite) {
            Glide.with(getContext()).load(UrlHelper.getImageUrl(favorite.getThumb())).into(holder.favImageview);
            holder.nameTextview.setText(favorite.getName());
            holder.valueTextview.setText(favorite.getDesc());
            // Outside edit mode this button opens the item by favorite.getId(): product detail
            // when type is "0", the store page otherwise.
            holder.checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("0")){
                        DetailActivity.start(getContext(), favorite.getId(), "");}
                    else
                    {
                        StoreActivity.start(getContext(), favorite.getId());
                    }

                }
            });
            // Checked state comes from selectedFavorites, not from the view, so a recycled row
            // shows its own item's selection.
            holder.favCheckbox.setChecked(isFavoriteSelected(favorite));
            holder.favCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles membership only; the checkbox already shows its new state, so no
                    // rebind is needed.
                    setFavoriteSelected(favorite, !isFavoriteSelected(favorite));
                }
            });

            if (editMode)
            {
                holder.checkButton.setVisibility(View.GONE);
                holder.favCheckbox.setVisibility(View.VISIBLE);
            }else{

                holder.checkButton.setVisibility(View.VISIBLE);
                holder.favCheckbox.setVisibility(View.GONE);
            }
        }

        /**
         * Adds only when absent, so no duplicates; contains and remove match by Favorite.equals.
         */
        public void setFavoriteSelected(Favorite favorite, boolean selected)
        {
            if (selected && !selectedFavorites.contains(favorite))
            {
                selectedFavorites.add(favorite);
            }else if (!selected){
                selectedFavorites.remove(favorite);
            }
        }

        public boolean isFavoriteSelected (Favorite favorite)
        {
            return selectedFavorites.contains(favorite);
        }

        public void clearSelectedFavorites ()
        {
            selectedFavorites.clear();
        }

        /**
         * Returns the live list, not a copy, so clearSelectedFavorites also empties any list a
         * caller still holds.
         */
        public List<Favorite> getSelectedFavorites() {
            return selectedFavorites;
        }

        @Override
        protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
            bindViewHolder((FavoriteViewHolder) viewHolder, position, (Favorite) item);
        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return createFavoriteViewHolder(parent, viewType);
        }
    }

    /**
     * Needs the adapter created in onCreateView.
     */
    public List<Favorite> getSelectedFavorites(){
        return  adapter.getSelectedFavorites();
    }

    public void clearSelection(){
        adapter.clearSelectedFavorites();
    }

    /**
     * Runs after onCreateView, so the adapter exists when the first load starts.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter.reloadMore();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_recyclerview, container, false);
        ButterKnife.bind(this, view);
        // A new adapter is made with each view, so any earlier selection is dropped.
        adapter = new FavoriteAdapter(getContext(), recycler);
        adapter.setItemClickListener(itemClickListener);
        // onLoadMore requests the adapter's current page; onRefresh requests its first page.
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadFavorites(adapter.getCurrentPage());
            }

            @Override
            public void onRefresh() {
                // First page is 0 (set in the adapter constructor), so a reload requests
                // with last_number 0.
                loadFavorites(adapter.getFirstPage());
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new ListDividerDecoration(getContext(), R.color.transparent, 10, 10));
        recycler.setAdapter(adapter);
        // Pulling down reloads through the adapter; loadFavorites' onRaw stops the indicator.
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reloadMore();
            }
        });
        return view;
    }
}
