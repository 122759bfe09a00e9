/*
 * Screen for choosing a purchasing agent. It loads a flat region list, links it into a three-level
 * tree and shows the tree in nested expandable lists. A tap on a leaf region, handled in
 * RegionExpandableAdapter, arrives at handler as a message, which puts a new AgencyFragment for
 * that region into the frg container.
 */
package com.example.ksbk.mybaseproject.PurchasingAgency;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ExpandableListView;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.MuliRegion;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择代购
 */

public class PurchasingAgency_Activity extends BasicActivity {
    private RegionGroupAdapter adapter;
    private ExpandableListView listView;

    /**
     * Created with the activity on the main thread, so posted clicks run on that thread; only what
     * 9527 with a String region id in obj is handled.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9527) {
                String regionId = (String) msg.obj;
                LogUtil.log("main", "地区号=" + regionId);
                showAgencyFragment(regionId);
            }
        }
    };

    private void showAgencyFragment(String regionId){
        Bundle bundle = new Bundle();
        bundle.putString("region_id",regionId);
        AgencyFragment agencyFragment = new AgencyFragment();
        agencyFragment.setArguments(bundle);
        // replace drops any fragment shown for an earlier region, and none is added to the back
        // stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.frg,agencyFragment)
                .commit();
    }

    /**
     * Roots are regions whose parent id is "0"; each root gets a list of its direct children, and
     * each child gets its own children only when it has some. E.g. A (parent "0"), B (parent A), C
     * (parent B) gives A→[B] and B→[C]. Childless second-level regions keep the value that parsing
     * gave them, which RegionExpandableAdapter treats as no children when it is null or empty.
     */
    private void buildRegionTree(List<MuliRegion> list) {
        List<MuliRegion> rootRegion = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).getNodePId()))
                rootRegion.add(list.get(i));
        }
        for (int i = 0; i < rootRegion.size(); i++) {
            List<MuliRegion> muliRegions = new ArrayList<>();
            String parentId = rootRegion.get(i).getNodeId();
            for (MuliRegion muliRegion : list) {
                // Null parent ids are skipped here, as in the root scan above.
                if (muliRegion.getNodePId() != null && muliRegion.getNodePId().equals(parentId)) {
                    //加入二级分类的第三级
                    List<MuliRegion> muliRegion2s = new ArrayList<>();
                    for (MuliRegion muliRegion2 : list) {
                        if (muliRegion2.getNodePId() != null && muliRegion2.getNodePId().equals(muliRegion.getNodeId())) {
                            muliRegion2s.add(muliRegion2);
                        }
                    }
                    if (muliRegion2s.size() != 0) {
                        muliRegion.setMuliRegions(muliRegion2s);
                    }
                    muliRegions.add(muliRegion);
                }
            }
            // Every root gets a list, possibly empty, so RegionGroupAdapter never hands null to a
            // nested list.
            rootRegion.get(i).setMuliRegions(muliRegions);
        }

        adapter = new RegionGroupAdapter(this, rootRegion);
        listView = (ExpandableListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
    }




    private void loadRegions() {
        requestRegions();
    }

    /**
     * 获取地址集合
     */
    private void requestRegions() {
        ApiRequests.createUserRequest("address/region_list", this).postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String response) {
                LogUtil.log("main", "地址选择=" + response);
                // Regions come from the "list" array of the response.
                List<MuliRegion> regions = JsonUtils.parseJsonList(response, "list", MuliRegion.class);
                buildRegionTree(regions);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency);
        initToolbar("代购选择", true);
        loadRegions();
    }
}
