/*
 * Shows a dialog for a police or hospital row of the slider list. The dialog has the item's note
 * as title, its label as message, an OK button, and a NAVIGATE button that passes the same adapter
 * and item to NavigateBuildingListener.
 */
package com.sydetec.droid.slider;

import android.app.Activity;
import android.view.View;

import com.sydetec.eventcodes.EventCode2;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.model.ItemDetails;

class BuildingClickListener<X extends Activity> extends ClickListenerBase<X> {
    private final SliderListAdapter<X> adapter;
    private final ItemDetails item;
	
	public BuildingClickListener(final X activity,final SliderListAdapter<X> adapter, ItemDetails item) {
		super(activity,EventCode2.CLICK_BUILDINGINSLIDER);
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	protected void handleClick(final View v) {
		new AlertDialogBuilder(activity)
			.setTitle(item.getNote())
			.setMessage(item.getLabel())
			.setPositiveButton("OK", null)
			.setNeutralButton("NAVIGATE", new NavigateBuildingListener<X>(activity,adapter,item))
			.show();
	}
}
