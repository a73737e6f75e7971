/*
 * Fetches the account's backed-up devices off the UI thread, then shows the restore confirmation
 * dialog. runInBackground calls fetchDevices, which hands the task's two lists to the HTTP service
 * and returns the device list in a pair flagged TRUE. onResult passes that pair to showDevices.
 * showDevices dismisses the wait dialog from ContactRestorer.startRestore, then shows either an
 * error or a dialog with device and account spinners whose OK button starts the restore.
 */
package com.sydetec.droid.maudit.backuplist;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.list.adapter.StringAdapter;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class FetchDevicesTask extends ScreenAsyncTask {
    private final AlertDialog dialog;
    private final String accountName;
    private final ContactRestorer restorer;
    
    /**
     * Shared with ConfirmRestoreListener, which indexes it by device spinner position, so its
     * order must match the devices list.
     */
    final List<String> deviceNames = new ArrayList<String>();
    /**
     * The same list object is passed to the service and then returned in the result pair.
     */
    List<BackupItem> devices = new ArrayList<BackupItem>();

    public FetchDevicesTask(
    		final MainActivity activity,
    		final AlertDialog dialog,
    		final String accountName,
    		final ContactRestorer restorer){
    	super(activity, 
    			AnalyticsEvent.RENDER_ASYNC_FETCHDEVICES_BACKGROUND,
    			AnalyticsEvent.RENDER_ASYNC_FETCHDEVICES_FOREGROUND);
		this.dialog= dialog;
		this.accountName = accountName;
    	this.restorer = restorer;
    }

    @Override
    protected Object runInBackground(Object[] params) throws IOException{
    	return fetchDevices(params);
    }
    
	protected void showDevices(Pair<ArrayList<BackupItem>,Boolean> values) {

		// The wait dialog closes first on both the error and success paths.
		AndroidUtils.dismissDialog(dialog);
		// A null result or a FALSE flag shows a server error and no restore dialog.
		if(values == null || !values.second){
		    new AlertDialogBuilder(activity)
		    	.setIcon(R.drawable.alert_icon)
		    	.setTitle("Error")
		    	.setMessage("We are having trouble contacting our servers. Please try again later.")
		    	.setPositiveButton("OK", null)
		    	.show();
		    return ;
		}
		
		final LinearLayout restoreView = (LinearLayout)AndroidUtils.inflateView(activity, R.layout.restore_dialog);
		final Spinner deviceChoiceSpinner = (Spinner)restoreView.findViewById(R.id.list_restoredevices_spinner);
	    final Spinner accountChoiceSpinner = (Spinner)restoreView.findViewById(R.id.list_restore_users_spinner);
	    // The account choices are the device's Google accounts, not the account used for the
	    // fetch.
	    accountChoiceSpinner.setAdapter(new StringAdapter(activity, AndroidUtils.getGoogleAccountNames(AppContext.getContext())));
	    if(AppUtils.isLightTheme()) {
	    	restoreView.setBackgroundColor(Color.parseColor("#FFFFFF"));
	    }
		
	    // Selection changes reach this adapter through DeviceSelectListener.
	    final BackupListAdapter backupListAdapter = new BackupListAdapter(values.first, (MainActivity)activity);
		deviceChoiceSpinner.setAdapter(backupListAdapter);
		deviceChoiceSpinner.setOnItemSelectedListener(new DeviceSelectListener((MainActivity)activity, backupListAdapter));
		
		// OK gets its account name from DeviceState rather than from the accountName field; CANCEL
		// only closes the dialog.
		new AlertDialogBuilder(activity)
				.setIcon(AppLabels.Icon.getIcon(activity))
				.setTitle("Confirm Restore")
				.setView(restoreView)
				.setPositiveButton("OK", new ConfirmRestoreListener((MainActivity)activity, deviceChoiceSpinner, accountChoiceSpinner, deviceNames, DeviceState.getInstance().getAccountName(), restorer))
				.setNegativeButton("CANCEL", null)
				.show();
	}	
	
    @Override
    protected void onResult(Object result) { 
    	showDevices((Pair<ArrayList<BackupItem>,Boolean>)result); 
    }
    
	/**
	 * Returns a TRUE flag whenever the service call returns; an IOException propagates out through
	 * runInBackground instead.
	 */
	protected Pair<ArrayList<BackupItem>,Boolean> fetchDevices(Object ...parms) throws IOException{
	    HttpServiceHolder.getService().fetchDevices(accountName, deviceNames, devices); 
	    return new Pair<ArrayList<BackupItem>,Boolean>((ArrayList<BackupItem>)devices, Boolean.TRUE);
	}

}
