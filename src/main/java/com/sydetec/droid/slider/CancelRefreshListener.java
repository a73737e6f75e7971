/*
 * Stops a running events load when the user cancels. It stops the animation on the fragment's
 * layout view, requests cancellation of the EventsLoadTask and closes the progress dialog.
 */
package com.sydetec.droid.slider;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.util.AndroidUtils;

public class CancelRefreshListener<X extends Activity> extends ClickListenerBase<X> {
	private final SliderFragment<X> fragment;
	private final LinearLayout contentLayout;
	private final EventsLoadTask<X> loadTask;
	private final AlertDialog progressDialog;
	
	public CancelRefreshListener(final X activity,final SliderFragment<X> fragment, final EventsLoadTask<X> loadTask, LinearLayout contentLayout, AlertDialog progressDialog) {
		super(activity,EventSource.CLICK_CANCELREFRESHSLIDER);
		this.fragment= fragment;
		this.contentLayout = contentLayout;
		this.loadTask = loadTask;
		this.progressDialog = progressDialog;
	}
	
	@Override
	protected void handleClick(final View view) {
		View animations = contentLayout.findViewById(fragment.getLayoutId());
		animations.clearAnimation();
		// Passing true also asks for interruption. loadEvents checks isCancelled between its load
		// phases and returns null, which showResults treats as nothing to show.
		loadTask.cancel(true);
		AndroidUtils.dismissDialog(progressDialog);
	}
}
