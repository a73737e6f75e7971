package com.sydetec.droid.slider;

import android.app.Activity;

import com.sydetec.droid.common.onboarding.GroupExpandScreen;

/**
 * Keeps one group of the slider list open: expanding a group collapses the others.
 */
class GroupExpandListener<X extends Activity> extends GroupExpandScreen<X> {
	private final SliderFragment<X> fragment;

	GroupExpandListener(final X activity, final SliderFragment<X> fragment) {
		super(activity, null);
		this.fragment = fragment;
	}

	@Override
	protected void onGroupExpanded(int groupPosition) {
		int count = fragment.eventList.getExpandableListAdapter().getGroupCount();
		for (int i = 0; i < count; i++) {
			if (i != groupPosition) {
				fragment.eventList.collapseGroup(i);
			}
		}
	}
}
