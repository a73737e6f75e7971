package com.sydetec.droid.nearby.ui;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * A button in a drawer: closes the drawer, then runs its action.
 */
public class DrawerActionListener<X extends Activity> extends ClickListenerBase<X> {
	private final DrawerLayout drawerLayout;
	private final Runnable action;

	public DrawerActionListener(final X activity, final DrawerLayout drawerLayout, final Runnable action) {
		super(activity);
		this.drawerLayout = drawerLayout;
		this.action = action;
	}

	@Override
	protected void handleClick(final View view) {
		if (drawerLayout != null) {
			drawerLayout.closeDrawers();
		}
		action.run();
	}
}
