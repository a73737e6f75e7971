/*
 * Opens a maps route from the adapter's current location to a police or hospital item, whose
 * amount and ratio hold its latitude and longitude.
 */
package com.sydetec.droid.slider;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import com.sydetec.eventcodes.EventCode2;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.model.ItemDetails;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.LocationUtils;

class NavigateBuildingListener<X extends Activity> extends ClickListenerBase<X> {
    private final SliderListAdapter<X> adapter;
    private final ItemDetails item;
	
	NavigateBuildingListener(final X activity, final SliderListAdapter<X> adapter, final ItemDetails item) {
		super(activity,EventCode2.CLICK_ON_NAVIGATE_BUILDING);
        this.adapter = adapter;
        this.item = item;
	}

	@Override
	protected void handleClick(final View v) {
		final Location currentLocation = adapter.getLocation();
		// Without a current location fix the user only gets a waiting toast, and no intent is
		// sent.
		if (currentLocation == null) {
			LocationUtils.showWaitingToast(activity);
		} else {
			// The current position goes into saddr and the item into daddr. For example, current
			// 40.1,-74.0 and item 40.2,-74.1 give saddr=40.1,-74.0&daddr=40.2,-74.1.
			final Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
					+ currentLocation.getLatitude() + "," + currentLocation.getLongitude() + "&" + "daddr="
					+ item.getAmount() + "," + item.getRatio()));
			// The intent is started through AppContext.getContext() instead of the activity, and
			// starting an activity from a Context that is not an Activity requires
			// FLAG_ACTIVITY_NEW_TASK.
			navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppContext.getContext().startActivity(navigationIntent);
		}
	}
}
