/*
 * Dialog that loads the region tree from the server and lets the user pick a leaf region. Each
 * time the host activity is created, the list is fetched, parsed into MuliRegion items and handed
 * to a new RegionAdapter. Tapping a leaf builds a title by joining the names on the path from the
 * root to that node. The node's data and this path are then passed to the host activity, but only
 * if it implements RegionSelectListener. Taps on non-leaf nodes get no action from this listener,
 * and the host is responsible for closing the dialog.
 */
package com.example.ksbk.mybaseproject.Address;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ksbk.mybaseproject.Bean.MuliRegion;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.UI.tree.TreeNode;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.util.List;

public class RegionChooseFragment extends DialogFragment {

    public interface RegionSelectListener{
        void onRegionChosen(MuliRegion muliRegion,String regionTitle); // 地区标题：从上级到本级的地区名依次拼接
    }

    RegionAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Recursion walks up to the root first, so names come out top-down with no separator. For
     * example, root "A", child "B" and leaf "C" give "ABC".
     */
    private String getRegionPath(TreeNode<MuliRegion> node){
        String path ="";
        if (node.getParent()!=null){
            path +=getRegionPath(node.getParent());
        }
        return path+node.getData().getNodeTitle();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts after onCreateView, so recyclerView already exists when the callback
        // uses it.
        ApiRequests.createUserRequest("address/region_list",getContext())
                .get(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String jsonStr) {
                        LogUtil.log("main","地址选择="+jsonStr);
                        List<MuliRegion> muliRegions = JsonUtils.parseJsonList(jsonStr,"list",MuliRegion.class);
                        // A new adapter replaces any earlier one each time the fragment's activity
                        // is created.
                        adapter =new RegionAdapter(getContext(),muliRegions);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener<TreeNode<MuliRegion>>() {
                            @Override
                            public void onItemClick(RecyclerView.Adapter recyclerAdapter, View view, int position, TreeNode<MuliRegion> data) {
                                if (data.isLeaf()){
                                    // A host that does not implement the listener receives
                                    // nothing, and the dialog stays open.
                                    if (getActivity() instanceof RegionSelectListener){
                                        String path = getRegionPath(data);
                                        ((RegionSelectListener)getActivity()).onRegionChosen(data.getData(),path);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title bar and uses the Holo light dialog theme with a minimum width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is cast directly, so recycler_view must have a RecyclerView as
        // its root.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.recycler_view,container,false);
        // Replaces the inflated params so the list fills the dialog's content area.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(),R.color.gray_bg,5,5));
        return recyclerView;
    }
}
