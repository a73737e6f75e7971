package com.sydetec.droid.maudit.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Screen cards the user can dismiss. Each flag is stored once set, under its own name.
 */
public enum ScreenFlags {
	ParentalControl;

	private static final String PREFS = "ScreenFlags";

	/**
	 * True until the card has been dismissed.
	 */
	public boolean isEnabledFor(final Context context) {
		return !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(name(), false);
	}

	/**
	 * Marks the card dismissed (true) or shown again (false).
	 */
	public void set(final Context context, final Boolean dismissed) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(name(), dismissed.booleanValue()).apply();
	}

	public void hideFrame(final FrameLayout frame) {
		frame.setVisibility(View.GONE);
	}
}
