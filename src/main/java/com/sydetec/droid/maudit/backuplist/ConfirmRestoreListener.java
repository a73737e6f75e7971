/*
 * Starts the restore when the user presses OK in the confirm-restore dialog. The chosen device and
 * account are read from the two spinners at click time, not when the listener is built. A light or
 * dark progress layout is inflated to match the theme. All of this goes to
 * ContactRestorer.showRestoreDialog, which starts the restore task.
 */
package com.sydetec.droid.maudit.backuplist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;

import java.util.List;

class ConfirmRestoreListener extends ClickListenerBase<MainActivity>{
    private final Spinner deviceSpinner;
    private final Spinner userSpinner;
    /**
     * Same list FetchDevicesTask filled; it is indexed by the device spinner position, so its
     * order must match the adapter's.
     */
    private final List<String> deviceNames;    
    private final String accountName;
    private final ContactRestorer restorer;
	
	ConfirmRestoreListener(
			MainActivity activity, 
			Spinner deviceChoiceSpinner,
            Spinner accountChoiceSpinner,
            List<String> deviceNames, 
            String accountName,
            ContactRestorer restorer){
		super(activity, AnalyticsEvent.CLICK_CONFIRMRESTORE);
		this.deviceSpinner = deviceChoiceSpinner;
		this.userSpinner= accountChoiceSpinner; 
		this.deviceNames = deviceNames;
		this.accountName = accountName;
		this.restorer = restorer;
	}
	
	@Override
	protected void handleClick(View v){
		int deviceIndex = deviceSpinner.getSelectedItemPosition();
		String selectedUser= (String)userSpinner.getSelectedItem();
		// For example, position 2 picks the third fetched device name, which becomes the
		// backupName argument of showRestoreDialog.
		String selectedDevice = deviceNames.get(deviceIndex);
		
		final View restoreView = AppUtils.isLightTheme()? 
				((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.restoring_contacts_light, null) : 
				((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.restoring_contacts, null);
		// The constructor's accountName goes first, and the spinner's account goes in as the
		// selected person.
		restorer.showRestoreDialog(activity, accountName, selectedUser, selectedDevice, restoreView);
	}
	
}
