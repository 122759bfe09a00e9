/*
 * Adapter for the nested list under one top-level region: its groups are that region's
 * second-level regions, and its children are their third-level regions. Each child row, and each
 * group with no children, sends its node id to PurchasingAgency_Activity's handler with what 9527
 * when tapped. Groups that have children are left to expand instead.
 */
package com.example.ksbk.mybaseproject.PurchasingAgency;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Bean.MuliRegion;
import com.gartarex.taotao.R;

import java.util.List;

/**
 * 名称: 二三级地区的分类
 */
public class RegionExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Must be a PurchasingAgency_Activity, because the click listeners cast it to reach its
	 * handler.
	 */
	private Context context;

	private List<MuliRegion> regions;

	public RegionExpandableAdapter(Context context, List<MuliRegion> regions) {
		this.context = context;
		this.regions = regions;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		RegionHolder holder = null;
		if (convertView == null) {
			// Child and group rows use different layouts but share RegionHolder, since both have a
			// title and a clickable layout.
			convertView = View.inflate(context, R.layout.item_expandable_son2, null);
			holder = new RegionHolder();
			holder.title = (TextView) convertView.findViewById(R.id.country);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.son2_layout);
			convertView.setTag(holder);
		} else {
			holder = (RegionHolder) convertView.getTag();
		}
		final String nodeId;
		// getChildrenCount gives 0 when this list is null, so child views are only requested for
		// groups that have children.
		if (regions.get(groupPosition).getMuliRegions() != null) {
			holder.title.setText(regions.get(groupPosition).getMuliRegions().get(childPosition).getNodeTitle());
			nodeId =regions.get(groupPosition).getMuliRegions().get(childPosition).getNodeId();
			// A new listener is set on each bind, replacing the one a recycled row carried for
			// another region.
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//将地区ID传到PurchasingAgency_Activity里面显示
					Message msg = Message.obtain();
					msg.what = 9527;
					msg.obj = nodeId;
					((PurchasingAgency_Activity) context).handler.sendMessage(msg);
				}
			});
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Null and empty child lists both count as zero children.
		return regions.get(groupPosition).getMuliRegions() == null ? 0 : regions.get(groupPosition).getMuliRegions().size();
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
		// Ids are just positions, matching hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		RegionHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_expandable_group2, null);
			holder = new RegionHolder();
			holder.title = (TextView) convertView.findViewById(R.id.country);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.group_layout);
			convertView.setTag(holder);
		} else {
			holder = (RegionHolder) convertView.getTag();
		}
		holder.title.setText(regions.get(groupPosition).getNodeTitle());


		final String nodeId;
		//当二级分类没有三级分类的时候
		if (regions.get(groupPosition).getMuliRegions() == null || regions.get(groupPosition).getMuliRegions().size() == 0) {
			// The id is captured on each bind, so the listener sends the region this row shows
			// now.
			nodeId = regions.get(groupPosition).getNodeId();
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//发送一个点击消息到PurchasingAgency_Activity.java
					Message msg = Message.obtain();
					msg.what = 9527;
					msg.obj = nodeId;
					((PurchasingAgency_Activity) context).handler.sendMessage(msg);
				}
			});
		} else {
			// A recycled row may carry the listener of a childless group; the click must reach
			// the list again to expand this group.
			holder.layout.setOnClickListener(null);
			holder.layout.setClickable(false);
		}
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
		// Throws for a group whose child list is null; the list only asks for the children that
		// getChildrenCount reports.
		return regions.get(groupPosition).getMuliRegions().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}


	class RegionHolder {
		TextView title;
		LinearLayout layout;
	}


}
