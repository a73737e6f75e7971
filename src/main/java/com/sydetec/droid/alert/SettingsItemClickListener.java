/*
 * Handles taps on the alert settings list: row 0 edits the outgoing message, row 1 toggles shake
 * alarm, and row 2 toggles power-button alarm. owner holds the settings and the dialogs, while
 * reloadTask is reloaded after each handled row and is the object the saved message goes to.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.UiUtils;

public class SettingsItemClickListener extends ItemClickListenerBase {
	final SensorConfigTask owner;
	protected final SensorConfigTask reloadTask;
	
	protected SettingsItemClickListener(
			SensorConfigTask ow,
			Activity e,
			SensorConfigTask task){
		super(e, EventSource.CLICK_SOS_STNG_ITEM);
		owner=ow;
		reloadTask=task;
	}

	@Override
	protected
	void handleItemClick(AdapterView parent, View v, int position, long id) {
		// After a handled row, the screen is reloaded and the service is stopped, then started
		// again only if it is still enabled; SosMonitorService clears its started flag in
		// onDestroy, so a new start re-reads the settings.
		if(handleItem(position)){
			reloadTask.reload(activity, (Object)null, (Boolean)null);
			Intent intent = new Intent(activity, owner.getServiceClass());
			activity.stopService(intent);
			if(owner.isServiceEnabled()){
				activity.startService(intent);
			}
		}
	}

	protected
	boolean handleItem(int position){
		boolean reloadSettings=true;
		switch(position){
			case 1:					
				// Turning a feature on also opens its sensitivity dialog. The flag is set before
				// the dialog opens, so cancelling the dialog leaves the feature enabled.
				if(owner.isShakeEnabled()){
					owner.setShakeEnabled(false);
				}
				else{
					owner.setShakeEnabled(true);
					owner.showShakeDialog(activity);
				}
				break;
			case 2:
				if(owner.isPowerEnabled()){
					owner.setPowerEnabled(false);
				}
				else{
					owner.setPowerEnabled(true);
					owner.showPowerSensitivityDialog(activity);
				}
				break;
			case 0:
				String mssg = owner.getMessage();
				EditText editText = new EditText(activity);
				editText.setTypeface(TypefaceCache.getTypeface(AppContext.get()));
				editText.setHeight(UiUtils.dpToPx(activity, 80));
				editText.setBackgroundResource(ConfigProvider.getSettings().getEditTextBackground());
				editText.setTextColor(android.graphics.Color.BLACK);
				editText.setMaxLines(4);
				editText.setText(mssg);
				// The message is limited to 80 characters and shown in at most four lines.
				editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(80)});
				editText.setPadding(UiUtils.dpToPx(activity, 10), 0, 10, 0);
				// The dialog can only be closed with SAVE or CANCEL, and the text is saved through
				// reloadTask rather than owner.
				new AlertDialogBuilder(activity)
				.setTitle("Customize Message")
				.setView(editText)
				.setPositiveButton("SAVE", new SaveMessageClickListener(activity,editText,reloadTask))
				.setNegativeButton("CANCEL", AndroidUtils.createActivityTask(activity,EventSource.CLICK_CANCEL_CUSTOMIZE_OUTGOINGMSG))
				.setCancelable(false).show();									
				break;
			default:
				// Other rows return false, so nothing is reloaded or restarted.
				reloadSettings=false;
				break;
		}
		return reloadSettings;
	}	
}
