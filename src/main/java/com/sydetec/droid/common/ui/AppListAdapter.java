/*
 * Supplies ListView rows from a list of ListItem, inflating the layout named by the current
 * session and filling its title, subtitle, left icon and right container. Each inflated row keeps
 * an ItemViewHolder in its tag, set by initViewHolder, so getView can reuse it. In selection mode
 * a click on the right container shrinks the row with CollapseAnimation, and CollapseEndListener
 * then removes the item, marks the holder checked and notifies the list. Because of that mark,
 * getView inflates a fresh row instead of reusing the collapsed one.
 */
package com.sydetec.droid.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.list.adapter.IconItemAdapter;
import com.sydetec.droid.common.list.adapter.ItemViewHolder;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.registry.ListItemIds;
import com.sydetec.droid.common.registry.SessionHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends IconItemAdapter<Activity>{

	/**
	 * Package-private so CollapseEndListener can remove entries directly. The constructor replaces
	 * this list with the caller's list, so removals also change the caller's list.
	 */
	List<ListItem> items = new ArrayList<ListItem>();
	protected boolean selectionMode = false;
	
	public AppListAdapter(List<ListItem> items){
		super(null,null);
		this.items = items;
	}
	
	public static ListView createListView(Context context){
        ListView listView = new ListView(context);
        listView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(1);
        // A transparent cache hint and selector keep rows from being painted with a solid color
        // while scrolling or when pressed.
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        listView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        listView.setFooterDividersEnabled(false);        
        return listView;
	}

	/**
	 * The item is removed only when the collapse ends, at the position captured when the click
	 * listener was built.
	 */
	void removeItem(final View v, final int position) {
		final Animation.AnimationListener collapseEnd = new CollapseEndListener(this, position, v);
		animateCollapse(v, collapseEnd);
	}

	private void animateCollapse(final View v, final Animation.AnimationListener listener) {
		// The measured height from the last layout pass is the starting height, and the animation
		// shrinks it to zero.
		final int startheight = v.getMeasuredHeight();
		final Animation a = new CollapseAnimation(this, v, startheight);
		if (listener != null) {
			a.setAnimationListener(listener);
		}
		a.setDuration(200);
		v.startAnimation(a);
	}

	@Override
	public ListItem getItemAt(int position) {
		return getListItem(position);
	}

	@Override
	protected void initViewHolder(View v) {
		// These ids must match the layout that getView inflates from the same session.
		ListItemIds session = SessionHolder.getSession();
		ItemViewHolder hldr = new ItemViewHolder(this);
		TextView title = (TextView)v.findViewById(session.getTitleId());
		TextView stitle = (TextView)v.findViewById(session.getSubtitleId());
		ImageView liImg = (ImageView)v.findViewById(session.getLeftIconId());
		ImageView riImg = (ImageView)v.findViewById(session.getRightIconId());
		LinearLayout left = (LinearLayout)v.findViewById(session.getLeftContainerId());			
		LinearLayout right = (LinearLayout)v.findViewById(session.getRightContainerId());
		hldr.subtitle = stitle;
		hldr.title = title;
		hldr.leftIcon = liImg;
		hldr.rightIcon = riImg;
		hldr.leftContainer = left;
		hldr.rightContainer = right;
		// False marks the row as reusable; CollapseEndListener sets it to true after a removal.
		hldr.checked = false;
		v.setTag(hldr);
	}	

	public void setSelectionMode(boolean mode){
		this.selectionMode = mode;
	}

	public ListItem getListItem(int i) {
		return items.get(i);
	}

	@Override
	public int getCount() {
	    return items.size();
	}

	@Override
	public Object getItem(int i) {
	    return getListItem(i);
	}

	@Override
	public long getItemId(int i) {
	    // The id is the position, so ids shift after an item is removed.
	    return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup group){
	    ItemViewHolder itemHolder;

	    final ListItem item = getListItem(position);
	    // A row that was collapsed by a removal is not reused.
	    if (view == null || (((ItemViewHolder) view.getTag()).checked)) {
	    	ListItemIds l = SessionHolder.getSession();
	        view = AndroidUtils.inflateView(AppContext.getContext(),l.getLayout());
	        initViewHolder(view);
	    }
	    Typeface typeface = TypefaceCache.loadTypeface(AppContext.getContext());
	    	    
	    itemHolder = (ItemViewHolder) view.getTag();
	    itemHolder.title.setTypeface(typeface,Typeface.BOLD);
	    itemHolder.subtitle.setTypeface(typeface);
	    
	    itemHolder.title.setText(item.getTitle());
	    // A value of -1 means no color was set, so the current text color is kept.
	    if(item.getTitleColor()!=-1){
	    	itemHolder.title.setTextColor(item.getTitleColor());
	    }
	    if(StringUtils.isNotEmpty(item.getSubtitle())){
	    	itemHolder.subtitle.setText(item.getSubtitle());
	    	itemHolder.subtitle.setVisibility(View.VISIBLE);
	    }else{
		   	itemHolder.subtitle.setVisibility(View.GONE);	    	
	    }

	    if(item.getBadgeRes()!=-1){
	    	// The badge value is applied as the subtitle's text color.
	    	itemHolder.subtitle.setTextColor(item.getBadgeRes());
	    }
	    if(item.getLeftIcon()!=null){
			 itemHolder.leftIcon.setVisibility(View.VISIBLE);
			 itemHolder.leftIcon.setImageDrawable(item.getLeftIcon());
	    }else{
			 // INVISIBLE keeps the icon's space so titles stay aligned, while the right container
			 // uses GONE and gives up its space.
			 itemHolder.leftIcon.setVisibility(View.INVISIBLE);
	    }
	    LinearLayout rcont = itemHolder.rightContainer;
	    if(item.getRightIcon()==null){
			rcont.setVisibility(View.GONE);
	    }else{
	    	rcont.setVisibility(View.VISIBLE);
			itemHolder.rightIcon.setImageDrawable(item.getRightIcon());
	    }
		if(item.getAction()!=null){
			// The listener is cleared when there is no action, so a reused row does not keep the
			// click handler of an earlier item.
			rcont.setOnClickListener(new ItemClickListener(this, view, position, item));
		}else{
			rcont.setOnClickListener(null);
		}
	    return view;
	}
}
