/*
 * Opens a maps route from the adapter's current location to an incident item. Apart from its event
 * code, it works the same way as NavigateBuildingListener.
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

class NavigateListener<X extends Activity> extends ClickListenerBase<X> {
    private final SliderListAdapter<X> adapter;
    private final ItemDetails item;

    public NavigateListener(final X activity,final SliderListAdapter<X> adapter, ItemDetails item) {
        super(activity,EventCode2.CLICK_NAVIGATE);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    protected void handleClick(View v) {
        final Location currentLocation = adapter.getLocation();
        // A missing location fix only shows the waiting toast; navigation needs both endpoints.
        if (currentLocation == null) {
            LocationUtils.showWaitingToast(activity);
        } else {
            // The item's amount and ratio, set from the report's latitude and longitude in
            // EventsLoadTask, become the destination after the current position as the source.
            final Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
                    + currentLocation.getLatitude() + "," + currentLocation.getLongitude() + "&" + "daddr="
                    + item.getAmount() + "," + item.getRatio()));
            // The launch goes through AppContext.getContext() rather than the activity, which
            // needs FLAG_ACTIVITY_NEW_TASK when that context is not an Activity.
            navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(navigationIntent);
        }
    }
}
