/*
 * Lets the user pick a shopping site from a three-column grid, or paste text into a search box, to
 * open a product page in ShoppingActivity. initContentView inflates and binds the layout, attaches
 * ShoppingAdapter, and then initStores fills both the grid list and the wider list of stores that
 * typed links are matched against. On the confirm button, onClick opens a URL found in the text if
 * its domain matches a known store. Otherwise it sends the whole text to a remote query whose JSON
 * reply may carry a URL to open. ShoppingAdapter reads stores, and isSupportedLink reads
 * knownStores.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Activity.ShoppingActivity;
import com.example.ksbk.mybaseproject.Bean.ShoppingStore;
import com.gartarex.ksbk.baseprojectlib.Base.ToolbarFragment;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.ksbk.baseprojectlib.c.HttpManager;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingFragment extends ToolbarFragment{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.search_edit)
    EditTextPlus searchEdit;
    @BindView(R.id.ensure_action)
    Button ensureAction;
    @BindView(R.id.ensure_layout)
    LinearLayout ensureLayout;

    /**
     * Stores shown in the grid; null until initStores runs, and read by ShoppingAdapter for both
     * the count and the binding.
     */
    List<ShoppingStore> stores;
    /**
     * Every store whose link counts as supported, including an entry not shown in the grid;
     * isSupportedLink matches against the domain part of each link.
     */
    List<ShoppingStore> knownStores = new ArrayList<>();

    /**
     * Returns the first substring that Android's WEB_URL pattern finds anywhere in content, so a
     * link embedded in surrounding text is still picked out. It returns an empty string when
     * nothing matches, which onClick takes as the signal to treat the text as a query instead.
     */
    private String extractUrl(String content){
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        String url = "";
        if(matcher.find()){
            url = matcher.group(0);
        }
        return url;
    }
    /**
     * Must run after adapter is assigned, since it calls notifyDataSetChanged on it. Builds two
     * grid stores, each also added to knownStores, plus a third link-only entry that is matched
     * but never shown; the first two objects are shared by both lists.
     */
    private void initStores(){
        stores = new ArrayList<>();
        ShoppingStore store = new ShoppingStore();
        store.setImageRes(R.drawable.taobao);
        store.setName(getString(R.string.taobao));
        store.setLink("https://m.taobao.com/");
        stores.add(store);
        knownStores.add(store);
        store = new ShoppingStore();
        store.setImageRes(R.drawable.tmall);
        store.setName(getString(R.string.tmall));
        store.setLink("https://www.tmall.com/");
        stores.add(store);
        knownStores.add(store);
        store = new ShoppingStore();
        store.setName(getString(R.string.taobao));
        store.setLink("http://m.tb.cn/");
        knownStores.add(store);

        adapter.notifyDataSetChanged();

        // the leading "1" is replaced by the search icon
        SpannableString ss = new SpannableString("1" + getString(R.string.shop_search_hint));

        Drawable d = getResources().getDrawable(R.drawable.ic_search);
        // Drawables start with empty bounds, so without this the ImageSpan would draw the icon at
        // zero size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        ImageSpan span = new ImageSpan(d);

        // The span covers only index 0 to 1, the single placeholder character, so the hint text
        // after it stays plain.
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        searchEdit.setHint(ss);
    }
    /**
     * Sends tkl, URL-encoded as UTF-8, as a query parameter of a GET request and opens the URL
     * from the reply. The reply is a JSON object whose data field is itself a JSON string holding
     * a url field, so it is parsed twice. An empty data field shows nothing, and a url not
     * starting with http shows a toast.
     */
    private void searchTaobaoLink(String tkl){
        String encodedTkl;
        // Every Java platform must support UTF-8, so the catch only satisfies the checked
        // exception by keeping the raw text.
        try {
            encodedTkl = URLEncoder.encode(tkl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedTkl = tkl;
        }
        HttpManager
                .getInstance()
                .newParams()
                .setUrl("http://api.kfsoft.net/api/tb/tklQuery/v1.php?user_key=YOUR_USER_KEY&tkl="+encodedTkl)
                .get(new HttpManager.ResponseCallback() {
                    @Override
                    public void onFailure(Request call, Exception e) {
                        // The reply can arrive after the fragment has detached, when getContext
                        // returns null; both callbacks return early then rather than toast or
                        // start an activity without a context.
                        if(getContext() == null) return;
                        Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(getContext() == null) return;
                        try {
                            LogUtil.log(LogUtil.formatJson(response));
                            JSONObject reply = new JSONObject(response);
                            // optString with a default turns a missing data key into an empty
                            // string, so the branch below is skipped rather than throwing.
                            String data = reply.optString("data", "");
                            if(!data.isEmpty()){
                                JSONObject wrap = new JSONObject(data);
                                String url = wrap.optString("url", "");
                                if(!url.isEmpty() && url.startsWith("http")){
                                    ShoppingActivity.start(getContext(), url, "ShoppingFragment");
                                }else{
                                    Toast.makeText(getContext(), "暂不支持其他网站", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON at either level is only printed; the user sees no
                            // message.
                            e.printStackTrace();
                        }
                    }
                });
    }
    private boolean isSupportedLink(String url){
        if(knownStores == null || knownStores.size() == 0)
            return false;
        for(ShoppingStore store :
                knownStores){
            String domain = store.getLink().substring(store.getLink().indexOf(".") + 1);
            Log.i("main", "URL=" + domain);
            int pos = url.indexOf(domain);
            if(pos != -1)
                return true;
        }
        return false;
    }

    /**
     * Binds the stores list into grid cells; getItemCount reads stores directly, so initStores has
     * to assign it during the same setup in which the adapter is set.
     */
    public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingViewHolder> {
        @Override
        public int getItemCount() {
            return stores.size();
        }

        @Override
        public ShoppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_shopping_store, parent, false);
            return new ShoppingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ShoppingViewHolder holder, final int position) {
            final ShoppingStore store = stores.get(position);
            // The image is a drawable resource id, loaded through Glide with this fragment's
            // context.
            Glide.with(getContext())
                    .load(store.getImageRes())
                    .into(holder.storeImage);
            holder.storeName.setText(store.getName());
            // The listener is replaced on each bind and captures this position's store, so a
            // recycled cell opens the link of the store it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingActivity.start(getContext(), store.getLink(), "ShoppingFragment");
                }
            });
        }
    }
    /**
     * Its two views are filled by ButterKnife through the generated
     * ShoppingFragment$ShoppingViewHolder_ViewBinding, which looks them up by id in itemView.
     */
    public class ShoppingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_image)
        ImageView storeImage;
        @BindView(R.id.store_name)
        TextView storeName;

        public ShoppingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    ShoppingAdapter adapter;
    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, inflate adds the layout to container and returns container, so
        // ButterKnife looks up the bound views from container.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping, container, true));
        initToolbar(R.string.go_shoping, false);

        // Three cells per row; the adapter is created and set before initStores because initStores
        // notifies it.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ShoppingAdapter();
        recycler.setAdapter(adapter);
        initStores();
    }

    /**
     * Bound to both the search field and the confirm button, but only the confirm button has a
     * branch, so a click on the search field does nothing here. Text that contains a URL is opened
     * only if isSupportedLink accepts it, and any other non-empty text goes whole to
     * searchTaobaoLink.
     */
    @OnClick({R.id.search_edit, R.id.ensure_action})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ensure_action) {
            String content = searchEdit.getText().toString();
            // Only the exact empty string is rejected; whitespace-only input passes on to the URL
            // check and then the remote query.
            if(content.equals("")){
                Toast.makeText(getContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            String linkUrl = extractUrl(content);
            if(!linkUrl.isEmpty()) {
                //处理网址
                LogUtil.log("taobaolink", linkUrl);
                if (isSupportedLink(linkUrl)) {
                    ShoppingActivity.start(getContext(), linkUrl, "ShoppingFragment");
                }else{
                    Toast.makeText(getContext(), "暂不支持其他网站", Toast.LENGTH_SHORT).show();
                }
                // Returning here keeps text that contains a link, even an unsupported one, out of
                // the remote query.
                return;
            }
            //处理淘口令
            searchTaobaoLink(content);

        }
    }
}
