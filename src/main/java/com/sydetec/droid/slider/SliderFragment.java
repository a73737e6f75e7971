/*
 * Base fragment for the slider panel. onCreateView stacks a subclass-made header above an
 * expandable event list inside a content layout and returns that layout as the fragment's view.
 */
package com.sydetec.droid.slider;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.sydetec.droid.util.AndroidUtils;

public abstract class SliderFragment<X extends Activity> extends Fragment {
	/**
	 * Not assigned in this class; it must be set before onCreateView runs, because inflation and
	 * both listeners use it.
	 */
	protected X activity;
	protected int layoutId = 0;
	protected LinearLayout contentLayout;
	protected ExpandableListView eventList;
	/**
	 * Read and cleared by EventsLoadTask.showResults, so the marker hint toast shows once per
	 * fragment instance.
	 */
	boolean firstShow = true;
	
	protected abstract int getLayoutId();
	protected abstract View createHeader(X activity);
	protected abstract int getListId();
	protected abstract int getContentId();
	
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {		
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		eventList = (ExpandableListView) AndroidUtils.inflateView(activity, getListId());
		contentLayout= (LinearLayout) AndroidUtils.inflateView(activity, getContentId());
		View header = createHeader(activity);
		// The header is added before the list, which keeps it above the list in the content
		// layout.
		contentLayout.addView(header);
		contentLayout.addView(eventList);
		eventList.setOnGroupExpandListener(new GroupExpandListener<X>(activity,this));
		eventList.getViewTreeObserver().addOnGlobalLayoutListener(new IndicatorBoundsListener(eventList));
		return contentLayout;
	}
}
