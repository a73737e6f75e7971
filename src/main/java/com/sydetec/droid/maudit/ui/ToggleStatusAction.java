/*
 * Toggles the status view between shown and gone on click. It slides the view down as it hides and
 * up as it appears, and it swaps the title bar's action icon between two expander images to match.
 * The click is tagged with the toggle-status analytics event.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.registry.PatchFactoryHolder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;

class ToggleStatusAction extends ClickListenerBase<MainActivity> {
	private final View statusView;
	
	ToggleStatusAction(MainActivity mainActivity, View statusView) {
		super(mainActivity,AnalyticsEvent.CLICK_TOGGLESTATUSVIEW);
		this.statusView = statusView;
	}
	@Override
	protected void handleClick(View v) {
		final Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
		final Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
		if( statusView.getVisibility()==View.VISIBLE ) {
			// The slide-down starts before GONE so it plays on the view being hidden; the show
			// branch sets VISIBLE first so the slide-up can be seen.
			statusView.startAnimation(slideDown);
			statusView.setVisibility(View.GONE);
			// The action icon id comes from the patch factory, and the lookup runs within the
			// title bar's own view.
			ImageView iv = (ImageView)activity.getTitleBar().getView().findViewById(PatchFactoryHolder.getPatchFactory().getActionIconId());
			iv.setImageResource(R.drawable.expander_min_b);
		} else {
			statusView.setVisibility(View.VISIBLE);
			statusView.startAnimation(slideUp);
			ImageView iv = (ImageView)activity.getTitleBar().getView().findViewById(PatchFactoryHolder.getPatchFactory().getActionIconId());
			iv.setImageResource(R.drawable.expander_max_b);
		}
	}
}
