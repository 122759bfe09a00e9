/*
 * Builds the home list from a single index/index call. The reply is split into an optional advert
 * banner module and one module per recommendation, held in one modules list that the
 * ModularityAdapter shows. The same loadIndex runs on the first inflate and on every
 * pull-to-refresh, and the refresh indicator is closed from the raw-response callback.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ksbk.mybaseproject.Bean.Main.Adver;
import com.example.ksbk.mybaseproject.Bean.Main.Recommend;
import com.example.ksbk.mybaseproject.Bean.ModularityBean.AdverModulBean;
import com.example.ksbk.mybaseproject.Bean.ModularityBean.ModularityBean;
import com.example.ksbk.mybaseproject.Bean.ModularityBean.RecommendModulBean;
import com.example.ksbk.mybaseproject.ModularityLayout.ModularityAdapter;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.Base.ToolbarFragment;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the adverts banner, then one module per recommended category, from index/index.
 * Taps are handled by the module holders.
 */
public class MainFragment extends ToolbarFragment {

    PtrClassicFrameLayout ptrlayout;
    List<ModularityBean> modules = new ArrayList<>();
    ModularityAdapter adapter;

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, inflate returns container rather than the inflated layout, so
        // the lookups below search the container's children.
        View view = inflater.inflate(R.layout.fragment_main, container, true);
        initToolbar(R.string.app_name, false);
        ptrlayout = (PtrClassicFrameLayout) view.findViewById(R.id.main_ptr);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.main_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ModularityAdapter(modules, getContext());
        recycler.setAdapter(adapter);
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadIndex();
            }
        });
        // The first load runs here without a pull gesture; later loads come from the ptr handler.
        loadIndex();
    }

    private void loadIndex() {
        ApiRequests.createRequest("index/index")
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String content) {
                        List<Adver> advers = JsonUtils.parseJsonList(content, "adver", Adver.class);
                        List<Recommend> recommends = JsonUtils.parseJsonList(content, "recommend", Recommend.class);
                        // The list is rebuilt from scratch on each reply, so a refresh replaces it
                        // rather than appending. For example, 4 adverts and 2 recommends give 3
                        // modules: the banner first, then the two recommends in server order.
                        modules.clear();
                        // A null or empty advert list leaves out the banner entirely instead of
                        // showing an empty one.
                        if (advers != null && advers.size() > 0) {
                            modules.add(new AdverModulBean(advers));
                        }
                        if (recommends != null) {
                            for (Recommend recommend : recommends) {
                                modules.add(new RecommendModulBean(recommend));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRaw(String raw) {
                        // refreshComplete sits in onRaw rather than in onResultSuccess, so closing
                        // the indicator is not limited to the success branch.
                        super.onRaw(raw);
                        ptrlayout.refreshComplete();
                    }
                });
    }
}
