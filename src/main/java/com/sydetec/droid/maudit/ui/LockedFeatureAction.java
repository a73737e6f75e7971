package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.LicenseManager;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Click handler for a feature that is not licensed; it shows a dialog offering a purchase instead
 * of opening a screen.
 */
public class LockedFeatureAction extends ClickListenerBase<MainActivity> {
	private final String featureName;
	protected LockedFeatureAction(MainActivity activity,String featureName) {
		// No analytics event is passed, so taps on locked features are reported under no event of
		// their own.
		super(activity,null);
		this.featureName = featureName;
	}
	private void showLockedDialog(MainActivity activity, String featureName) {
		AlertDialogBuilder ba = new AlertDialogBuilder(activity);
		// The title is built from featureName, so a null name shows as "null locked". BUY hands
		// off to the purchase helper and CANCEL only closes the dialog.
		ba.setIcon(R.drawable.launcher_small).setTitle(featureName + " locked").setMessage("This feature has been disabled. Please buy license to unlock this feature.").
				setPositiveButton("BUY", LicenseManager.getInstance().getPurchaseHelper().createBuyListener(activity,null,false)).
				setNegativeButton("CANCEL", null);
		ba.show();
	}
	@Override
	protected void handleClick(View v) {
		showLockedDialog(activity,featureName);
	}
}
