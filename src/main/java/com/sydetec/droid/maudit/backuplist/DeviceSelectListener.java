/*
 * Tracks device spinner changes in the restore dialog and passes the selected position to the
 * BackupListAdapter. Analytics for the change are handled by the base class event.
 */
package com.sydetec.droid.maudit.backuplist;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.tracked.ItemSelectListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class DeviceSelectListener extends ItemSelectListenerBase<MainActivity>{
	private final BackupListAdapter adapter;
	

	DeviceSelectListener(MainActivity activity,BackupListAdapter adapter) {
		super(activity, AnalyticsEvent.CLICK_RESTOREDEVICE_CHANGE);
		this.adapter = adapter;
	}
	

	@Override
	protected void handleNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected void handleItemSelected(AdapterView<?> spinnerAdapter, View item, int position, long id) {
		// Keeps the adapter's notion of the chosen backup in step with the spinner.
		adapter.setSelectedPosition(position);
	}
	
};
