/*
 * Finishes a row removal after its collapse: it removes the item from the adapter's list and
 * refreshes the list.
 */
package com.sydetec.droid.common.ui;

import android.view.View;
import android.view.animation.Animation;

import com.sydetec.droid.common.list.adapter.ItemViewHolder;

class CollapseEndListener implements Animation.AnimationListener {
		final AppListAdapter adapter;
		final int position;
	    final View view;
	    
	    CollapseEndListener(final AppListAdapter adapter, final int position, final View v){
	    	this.adapter = adapter;
	    	this.position = position;
	    	this.view = v;
	    }
        @Override
        public void onAnimationEnd(final Animation animation) {
        	// The position was captured when the click listener was created.
        	adapter.items.remove(position);
            final ItemViewHolder checkableViewHolder = (ItemViewHolder) view.getTag();
            // Marking the holder makes getView inflate a new row instead of reusing this
            // collapsed, hidden view.
            checkableViewHolder.checked = true;
            adapter.notifyDataSetChanged();
        }
        @Override
        public void onAnimationRepeat(final Animation animation) {
        }
        @Override
        public void onAnimationStart(final Animation animation) {
        }
}
