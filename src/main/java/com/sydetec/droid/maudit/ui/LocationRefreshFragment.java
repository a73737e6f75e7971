/*
 * Slider fragment that lists places near the phone. Its header's Refresh button runs
 * ParentalRefreshAction through a DrawerActionListener, and that action calls showLocationResult
 * with the last known location. showLocationResult animates the list area, shows a non-cancelable
 * progress dialog, and starts a NearbyLocationTask. The task gets the fragment's content layout,
 * event list, location and dialog, and fills the list from them. The dialog's cancel button hands
 * the running task to CancelRefreshListener.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.slider.CancelRefreshListener;
import com.sydetec.droid.nearby.ui.DrawerActionListener;
import com.sydetec.droid.slider.SliderFragment;
import com.sydetec.droid.util.AndroidUtils;

public class LocationRefreshFragment  extends SliderFragment<MainActivity> {
	@Override
	protected int getLayoutId() {
		return R.id.childData1;
	}

	@Override
	protected View createHeader(MainActivity activity) {
		View tl = activity.getLayoutInflater().inflate(R.layout.kmrelay_refreshbar, null);
		((TextView)tl.findViewById(R.id.title)).setText("Refresh");
		// The refresh work is wrapped in DrawerActionListener, which is given the activity's
		// drawer layout along with ParentalRefreshAction.
		tl.findViewById(R.id.refreshBtn).setOnClickListener(new DrawerActionListener<MainActivity>(activity,activity.getDrawerLayout(),new ParentalRefreshAction(activity,this)));
		return tl;
	}

	public void showLocationResult(final Location location,boolean b) {
		// A null location does nothing: no animation, no dialog and no task.
		if(location!=null) {
			Animation animation = AnimationUtils.loadAnimation(activity,R.anim.slide_in_left);
			contentLayout.findViewById(R.id.childData1).startAnimation(animation);
			
			AlertDialogBuilder loader = new AlertDialogBuilder(activity);
			View v = AndroidUtils.inflateView(activity,R.layout.kmrelay_progressbar);
			// The spinner's background must be an AnimationDrawable, or this cast throws; start()
			// runs its frames while the task loads.
			AnimationDrawable drw = (AnimationDrawable)v.findViewById(R.id.spinner).getBackground();
			drw.start();
			// With setCancelable(false), the back key cannot dismiss the dialog, so the cancel
			// button wired below is the way out shown here.
			AlertDialog ad = loader.setView(v).setCancelable(false).create();
			NearbyLocationTask nlt = new NearbyLocationTask(activity,contentLayout,eventList,location,b,ad,this);
			// The listener is built after the task, because it needs that task to cancel it.
			v.findViewById(R.id.cancelBtn).setOnClickListener(new CancelRefreshListener<>(activity, this, nlt,contentLayout,ad));
			ad.show();
			// The task runs with a null parameter array; everything it needs went into its
			// constructor.
			nlt.execute((Object[])null);
		} 
	}

	@Override
	protected int getListId() { return R.layout.accordian_list; }
	@Override
	protected int getContentId() {
		return R.layout.kmrelay_listlayout;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The field is set before super.onCreateView so that activity is available while the base
		// builds the views.
		activity = (MainActivity) getActivity();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
