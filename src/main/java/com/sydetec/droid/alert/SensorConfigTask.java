/*
 * Base screen for configuring sensor-triggered alerts. Subclasses store the settings and supply
 * the background loading task and the save listener for power sensitivity. This class builds the
 * shake and power sensitivity dialogs. Creating the view shows a loading dialog and runs the
 * subclass's ConfigDialog task, which receives that dialog and this task. The dialogs read current
 * values through the abstract getters and hand this object to their save listeners.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.UiUtils;

public abstract class SensorConfigTask<A extends Activity> extends com.sydetec.droid.common.ui.ScreenBase {

	protected SensorConfigTask(ScreenSlot<A> ss, String resultTitle, Provider<TimedTracker> list) {
		super(ss, resultTitle, false, list);
	}

	@Override
	protected View createView(Activity e, Object a, Boolean isBgPaused) {
		// The unchecked casts assume callers pass an activity of type A and a null argument.
		return runWithLoading((A) e, (Void) a, isBgPaused);
	}

	abstract
	protected PowerSensSaveClickListener createSaveListener(Activity cxt, View view);

	abstract
	protected ConfigDialog createSaveTask(
			Activity cxt,
			final AlertDialog pdialog,
			final Boolean isBgPause,
			SensorConfigTask task	
			);

	final
	void showPowerSensitivityDialog(final A e){
		AlertDialogBuilder builder = new AlertDialogBuilder(e);
		View v = AndroidUtils.inflateView(e, ConfigProvider.getSettings().getPowerDialogLayout());
		LatoTextView tipView = (LatoTextView) v.findViewById(ConfigProvider.getSettings().getPowerTipViewId());
		// Sample counts and intervals come from PowerLevel, and intervals are converted to seconds
		// with integer division, so 2500 ms would show as 2 seconds.
		int low = PowerLevel.Low.getSampleCount();
		int high = PowerLevel.High.getSampleCount();
		int lowDur = PowerLevel.Low.getIntervalMillis()/1000;
		int highDur = PowerLevel.High.getIntervalMillis()/1000;
		tipView.setText("You can customize the number of times you are pressing the power button of your device before an alert is sent.High Sensitivity means pressing the power button "
				+ high + " times in " + highDur + " seconds and Low Sensitivity means pressing it " + low
				+ " times in " + lowDur + " seconds.");
		Typeface fontFamily = TypefaceCache.getTypeface(AppContext.get());
		RadioButton lowBtn = (RadioButton) v.findViewById(ConfigProvider.getSettings().getLowPowerRadioId());
		lowBtn.setTypeface(fontFamily);
		RadioButton highBtn = (RadioButton) v.findViewById(ConfigProvider.getSettings().getHighButtonId());
		highBtn.setTypeface(fontFamily);

		// Only Low and High preselect a radio button; any other level leaves both unchecked.
		switch (getPowerSensitivity()) {
		case Low:
			lowBtn.setChecked(true);
			break;
		case High:
			highBtn.setChecked(true);
			break;
		default:
			break;
		}
		builder
		.setTitle("Power Button to Alarm")
		.setIcon(ConfigProvider.getSettings().getIcon(e))
		.setView(v)
		.setPositiveButton("SAVE", createSaveListener(e, v))
		.setNegativeButton("CANCEL", AndroidUtils.createActivityTask(e, EventSource.CLICK_CANCEL_POWERSENS_CONFIG))
		.show();						
	}


	final
	void showShakeDialog(final A e){
		AlertDialogBuilder builder = new AlertDialogBuilder(e);
		View v = AndroidUtils.inflateView(e, ConfigProvider.getSettings().getShakeDialogLayout());
		TextView sensitivityView = (TextView) v.findViewById(ConfigProvider.getSettings().getSensitivityTextId());
		SeekBar seekbar = (SeekBar) v.findViewById(ConfigProvider.getSettings().getSeekBarId());
		seekbar.setOnSeekBarChangeListener(new SensitivitySeekBarListener(this, e, sensitivityView));
		seekbar.incrementProgressBy(1);
		// The seek bar works in halves of the stored sensitivity: 6 shows as 3, and 5 shows as 2
		// because of integer division.
		seekbar.setProgress(getShakeSensitivity() / 2);	

		builder
		.setTitle("Shake To Alarm")
		.setIcon(ConfigProvider.getSettings().getIcon(e))
		.setView(v)
		.setPositiveButton("SAVE", new ShakeSaveClickListener(this, e, this, sensitivityView))
		.setNegativeButton("CANCEL", AndroidUtils.createActivityTask(e, EventSource.CLICK_CANCEL_SHAKE_CONFIG))
		.show();
	}	
	
	abstract protected void refreshSettings();
	abstract protected void saveSensitivity(int progress);

	abstract protected PowerLevel getPowerSensitivity();
	
	abstract protected boolean isPowerEnabled();	
	abstract protected boolean isShakeEnabled();	
	abstract protected boolean isAlarmEnabled();
	abstract protected boolean isServiceEnabled();
	
	abstract protected void setPowerEnabled(boolean b);		
	abstract protected void setShakeEnabled(boolean b);
		
	abstract protected void notifyPowerChanged(boolean status, final A e);
	
	abstract protected int getShakeSensitivity();

	abstract protected String getMessage();
	abstract protected void setMessage(String mssg);
	/**
	 * SettingsItemClickListener uses this class to stop and restart the monitoring service after
	 * each settings change.
	 */
	abstract protected Class<? extends SosMonitorService> getServiceClass();

	
	@Override
	abstract protected void onShown(Activity e);
	@Override
	abstract protected void onCreated(Activity e);
	protected View runWithLoading(A e, Void a, Boolean isBgPaused){
		// The last argument is whether isBgPaused was supplied at all, not its value.
		AlertDialog prog = UiUtils.showAlertDialog(e,"Loading..", isBgPaused!=null);
		ConfigDialog task = createSaveTask(e, prog, isBgPaused, this);
		task.execute((Object[]) null);
		// Always returns null; no view is built in this method.
		return null;
	}
}
