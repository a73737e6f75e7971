/*
 * Feeds an expandable list whose groups are named by groupNames and whose children are the
 * ItemDetails lists stored under those names in childMap. getChildView picks one of two row shapes
 * by item title. Police and Hospital rows show name and address and open BuildingClickListener,
 * while any other title gives an incident row that opens IncidentClickListener. Both dialogs
 * navigate from this adapter's getLocation().
 */
package com.sydetec.droid.slider;

import android.app.Activity;
import android.graphics.Typeface;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.droid.model.ItemDetails;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;
import java.util.Map;

public abstract class SliderListAdapter<X extends Activity> extends BaseExpandableListAdapter {
	protected X activity;
	private List<String> groupNames;
	/**
	 * Every name in groupNames needs a list here, even an empty one, because getChild and
	 * getChildrenCount look it up directly.
	 */
	private Map<String, List<ItemDetails>> childMap;

	public SliderListAdapter(final X activity,List<String> groupNames,Map<String, List<ItemDetails>> childMap) {
		this.activity=activity;
		this.groupNames=groupNames;
		this.childMap=childMap;
	}
	
	protected abstract Location getLocation();
	protected abstract int getChildLayoutId();
	protected abstract int getIconId();
	protected abstract int getTitleId();
	protected abstract int getTimeId();
	protected abstract int getDetailId();
	protected abstract int getExtraId();
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childMap.get(groupNames.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		final ItemDetails child = (ItemDetails)getChild(groupPosition, childPosition);
		ChildViewHolder holder;
		// A fresh row is inflated and its views cached in a ChildViewHolder tag, while a recycled
		// row reuses the cached views. So each branch below must reset any view state the other
		// branch changes.
		if(convertView==null) {
			convertView = AndroidUtils.inflateView(activity,getChildLayoutId());
			holder=new ChildViewHolder();
			holder.icon = (ImageView) convertView.findViewById(getIconId());
			holder.titleView = (TextView) convertView.findViewById(getTitleId());
			holder.timeView = (TextView) convertView.findViewById(getTimeId());
			holder.detailView = (TextView) convertView.findViewById(getDetailId());
			holder.extraView = (TextView) convertView.findViewById(getExtraId());
			convertView.setTag(holder);
		} else {
			holder=(ChildViewHolder)convertView.getTag();
		}
		if (!child.getTitle().equals("Police") && !child.getTitle().equals("Hospital")) {
			// Visibility is set back explicitly because a recycled row may come from a building
			// row whose icon and extra view were set to gone.
			holder.icon.setVisibility(View.VISIBLE);
			holder.extraView.setVisibility(View.VISIBLE);
			if (child.getTitle().equals("Alarm")) {
				// Alarm rows get the alarm icon; any other incident title gets the default icon.
				holder.icon.setImageResource(getAlarmIconId());
			} else {
				holder.icon.setImageResource(getDefaultIconId());
			}
			holder.titleView.setText(child.getTitle());
			holder.timeView.setText(child.getSubtitle());
			// A null label shows as an empty string instead of leaving a recycled row's old text.
			holder.extraView.setText(child.getLabel() != null ? child.getLabel() : "");
			// A new click listener is attached on every bind, so it always refers to the row's
			// current item.
			convertView.setOnClickListener(new IncidentClickListener<X>(activity, this, child));
		} else {
			holder.icon.setVisibility(View.GONE);
			// Building rows show the place name (note) as title and the address (label) in the
			// time slot.
			holder.titleView.setText(child.getNote());
			holder.timeView.setText(child.getLabel());
			holder.extraView.setVisibility(View.GONE);
			convertView.setOnClickListener(new BuildingClickListener<X>(activity, this, child));
		}
		// Both row kinds show the item's code in the detail view; for police and hospital rows
		// that is the formatted distance.
		holder.detailView.setText(child.getCode());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childMap.get(groupNames.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupNames.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		final String groupName = (String)getGroup(groupPosition);
		if(convertView==null) {
			convertView=AndroidUtils.inflateView(activity, getGroupLayoutId());
		}
		final CheckedTextView textView=(CheckedTextView)convertView.findViewById(getGroupTextId());
		textView.setTypeface(null,Typeface.BOLD);
		textView.setText(groupName);
		// The expand arrow is hidden for the third group by position, whatever that group's name
		// is.
		if(groupPosition == 2) {
			convertView.findViewById(getGroupArrowId()).setVisibility(View.INVISIBLE);
		} else {
			convertView.findViewById(getGroupArrowId()).setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, which shift when the data changes, so they are reported as not
		// stable.
		return false;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	protected abstract int getGroupLayoutId();
	protected abstract int getGroupTextId();
	protected abstract int getGroupArrowId();
	protected abstract int getAlarmIconId();
	protected abstract int getDefaultIconId();
}
