/*
 * Lists the purchasing agents of one region and lets the user pick one for the hosting activity.
 * onCreateView reads region_id from the arguments, sets up the RecyclerView and adapter, then
 * requests the agent list. A tap returns at once when the agent matches the one stored in
 * preferences; otherwise the server is asked to set it first. A chosen agent is returned as the
 * "title" extra with RESULT_OK and stored under the "agency" and "agency_name" preference keys,
 * and the activity is finished.
 */
package com.example.ksbk.mybaseproject.PurchasingAgency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.Bean.Agency.AgencyBean;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.PreferenceUtil;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.util.List;

public class AgencyFragment extends Fragment {

    /**
     * The region whose agents are listed, read from the "region_id" argument that
     * PurchasingAgency_Activity sets.
     */
    private String regionId;
    private RecyclerView recyclerView;
    private AgencyFrgAdapter adapter;
    private View rootView;

    /**
     * 加载代购列表
     */
    private void loadAgencies() {

        ApiRequests.createUserRequest("address/purchasing_list", getContext())
                .addParam("region_id", regionId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        LogUtil.log("main","代购列表="+response);
                        // Agents are read from the "agent_list" array of the response.
                        List<AgencyBean> list = JsonUtils.parseJsonList(response,"agent_list",AgencyBean.class);
                        // Clearing first makes each load replace the shown rows rather than append
                        // to rows from an earlier load.
                        adapter.getData().clear();
                        adapter.getData().addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void selectAgency(AgencyBean bean){
        // Copied to finals so both callbacks can use them after the request returns.
        final String agentName = bean.getAgent_name();
        final String agentId = bean.getAgent_id();
        ApiRequests.createUserRequest("address/set_purchasing", getContext())
                .addParam("agent_id", bean.getAgent_id())
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        LogUtil.log("main","选择代购="+response);
                        Intent  intent = new Intent();
                        intent.putExtra("title",agentName);
                        LogUtil.log("main","要返回的数据="+agentName);
                        Activity act = getActivity();
                        // The screen may be gone when the reply comes; the server has taken the
                        // agent anyway, so it is still saved, through the application context.
                        if (act != null) act.setResult(Activity.RESULT_OK,intent);
                        PreferenceUtil.setConfig(MyApplication.context,"agency",agentId);
                        PreferenceUtil.setConfig(MyApplication.context,"agency_name",agentName);
                        // finish comes last, after setResult, so the caller receives RESULT_OK
                        // with the title.
                        if (act != null) act.finish();
                    }

                    @Override
                    public void onResultFault(String code, String message) {
                        super.onResultFault(code, message);
                        // Fault code "3" takes the same path as success: result, stored agent and
                        // finish; any other code is only logged and the screen stays open.
                        if (code.equals("3")){
                            Intent  intent = new Intent();
                            intent.putExtra("title",agentName);
                            LogUtil.log("main","要返回的数据="+agentName);
                            Activity act = getActivity();
                            if (act != null) act.setResult(Activity.RESULT_OK,intent);
                            PreferenceUtil.setConfig(MyApplication.context,"agency",agentId);
                            PreferenceUtil.setConfig(MyApplication.context,"agency_name",agentName);
                            if (act != null) act.finish();
                        }else{
                            LogUtil.log("main","code="+code);
                            LogUtil.log("main","onResultFault="+message);
                        }
                    }
                });


    }

    private void initRecycler() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), R.color.transparent, 45, 45));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout attributes on the root of frg_agency are not
        // applied against the container.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.frg_agency, null);
        // getArguments must be non-null, so the fragment has to be created with a bundle holding
        // "region_id", as showAgencyFragment does.
        regionId = getArguments().getString("region_id");

        initRecycler();
        adapter = new AgencyFrgAdapter(getActivity());
        // The adapter is attached before loadAgencies, so the success callback always has an
        // adapter to fill.
        recyclerView.setAdapter(adapter);
        loadAgencies();
        LogUtil.log("main", "onCreateView");

        adapter.setOnItemClickListener(new OnItemClickListener<AgencyBean>() {
            @Override
            public void onItemClick(RecyclerView.Adapter listAdapter, View view, int position, AgencyBean data) {
                //判断当前点的代购是不是选中的那个，如果是，则不必联网修改，直接返回数据就好了
                LogUtil.log("main","选择代购了");
                String selectedAgency = PreferenceUtil.getConfig(getActivity(),"agency");
                // An empty stored id never matches, so a first choice always goes through
                // selectAgency; a match skips the request and only returns the name.
                if (!TextUtils.isEmpty(selectedAgency)&&selectedAgency.equals(data.getAgent_id())){
                    //依然选中为此项
                    Intent  intent = new Intent();
                    intent.putExtra("title",data.getAgent_name());
                    Activity act = getActivity();
                    act.setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();

                }else{
                    selectAgency(data);
                }



            }
        });

        return rootView;
    }
}
