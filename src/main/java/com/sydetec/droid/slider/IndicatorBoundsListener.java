package com.sydetec.droid.slider;

import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import com.sydetec.droid.util.UiUtils;

/**
 * Once the list has been laid out, moves the group indicator to the right edge of the list.
 */
class IndicatorBoundsListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final ExpandableListView listView;

	IndicatorBoundsListener(ExpandableListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		int width = listView.getWidth();
		listView.setIndicatorBounds(width - UiUtils.dpToPx(listView.getContext(), 40), width - UiUtils.dpToPx(listView.getContext(), 10));
	}
}
