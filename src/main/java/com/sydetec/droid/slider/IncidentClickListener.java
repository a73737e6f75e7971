/*
 * Shows a dialog for an incident row and offers navigation to it through NavigateListener.
 */
package com.sydetec.droid.slider;

import android.app.Activity;
import android.view.View;

import com.sydetec.eventcodes.EventCode2;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.model.ItemDetails;

class IncidentClickListener<X extends Activity> extends ClickListenerBase<X> {
    private final SliderListAdapter<X> adapter;
    private final ItemDetails item;

	IncidentClickListener(final X activity,final SliderListAdapter<X> adapter, ItemDetails item) {
		super(activity,EventCode2.CLICK_INCIDENTINSLIDER);
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	protected void handleClick(final View v) {
		// Alarm rows get a title such as "Alarm Sounded", and any other title reads "<title>
		// Reported". A null note shows as an empty address line.
		final String suffix = item.getTitle().equals("Alarm") ? " Sounded" : " Reported";
		final String address = item.getNote() != null ? item.getNote() : "";
		// The "at :" line appears only when the label is non-empty; otherwise the message is the
		// time line followed directly by the address.
		new AlertDialogBuilder(activity)
			.setTitle(item.getTitle() + suffix)
			.setMessage(StringUtils.isNotEmpty(item.getLabel()) ? "When : " + item.getSubtitle() + "\nat : " + item.getLabel() + "\n" + address : "When : " + item.getSubtitle() + "\n" + address)
			.setPositiveButton("OK", null)
			.setNeutralButton("NAVIGATE", new NavigateListener<X>(activity, adapter, item))
			.show();
	}
}
