/*
 * Top-level adapter of the region tree: each root region is a group, and its single child row is a
 * whole nested CustomExpandableListView for that root's second- and third-level regions, driven by
 * RegionExpandableAdapter. The activity's context is passed down so that taps in the nested list
 * can reach its handler.
 */
package com.example.ksbk.mybaseproject.PurchasingAgency;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Bean.MuliRegion;
import com.gartarex.taotao.R;

import java.util.List;

/**
 * 名称: 一级地区的组adapter
 */

public class RegionGroupAdapter extends BaseExpandableListAdapter {

	private Context context;

	private List<MuliRegion> regions;

	public RegionGroupAdapter(Context context, List<MuliRegion> regions) {
		this.context = context;
		this.regions = regions;
	}

	/**
	 * 构造展开的子组listview
	 *
	 */
	public ExpandableListView createChildList(final Context context, final List<MuliRegion> regions){
		// The custom list measures to the full height of its rows, so all of them show inside this
		// one child row.
		CustomExpandableListView child_list = new CustomExpandableListView(context);
		child_list.setAdapter(new RegionExpandableAdapter(context, regions));//设置子组adapter
		child_list.setGroupIndicator(null);//去掉组指示器
		// Indents the nested list 20 pixels under its root's title.
		child_list.setPadding(20,0,0,0);

		return child_list;
	}


	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new nested list and adapter are built on each call; convertView is not reused.
		return createChildList(context,regions.get(groupPosition).getMuliRegions());
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// One child per group holds the whole nested list, however many second-level regions the
		// root has.
		return 1;//组下只需设置一个子组即可。
	}


	@Override
	public Object getGroup(int groupPosition) {
		return regions.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return regions.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		GroupHolder holder = null;
		if (convertView == null) {
			holder = new GroupHolder();
			convertView = View.inflate(context, R.layout.item_expandable_group1, null);
			holder.title = (TextView) convertView.findViewById(R.id.country);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		holder.title.setText(regions.get(groupPosition).getNodeTitle());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// With the single child at position 0, this returns the root's first second-level region,
		// not the nested list.
		return regions.get(groupPosition).getMuliRegions().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}


	class GroupHolder {
		TextView title;
	}

}
