/*
 * Shows the Track Me settings dialog with three spinners. Location check frequency and notify
 * (SMS) frequency both list SyncInterval labels, and minimum distance lists DistanceThresholds
 * labels. Each spinner starts at the index saved in ConfigProvider's settings. SAVE hands the
 * spinners to WalkSaveClickListener, which checks and stores their positions. HELP shows an
 * explanation whose OK reopens this dialog, and BACK runs an activity task.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.SyncInterval;

import java.util.ArrayList;
import java.util.List;

public class TrackMeDialog<A extends Activity>  {
  public void showTrackMeDialog(final A activity, final ScreenSlot<A> callback) {
    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
    View layoutView = AndroidUtils.inflateView(activity,(ConfigProvider.getSettings()).getTrackConfigLayoutId());

    List<String> timeItems = new ArrayList<String>();
    // Each adapter gets its own list, so the two frequency spinners never share a backing list.
    List<String> timeItems1 = new ArrayList<String>();
    // Spinner positions match SyncInterval ordinals, and WalkSaveClickListener saves and compares
    // those positions.
    for (SyncInterval o : SyncInterval.values()) {
      timeItems.add(o.label);
      timeItems1.add(o.label);
    }

    Spinner collection_spinner = (Spinner) layoutView.findViewById((ConfigProvider.getSettings()).getCollectionSpinnerId());
    ArrayAdapter<String> adapter = new ArrayAdapter(activity, (ConfigProvider.getSettings()).getSpinnerItemLayoutId(), timeItems);
    adapter.setDropDownViewResource((ConfigProvider.getSettings()).getSpinnerDropDownLayoutId());
    collection_spinner.setAdapter(adapter);
    // The saved index must be within the SyncInterval range, or setSelection has no valid item to
    // select.
    collection_spinner.setSelection((ConfigProvider.getSettings()).getCollectionFrequencyIndex());

    Spinner sms_spinner = (Spinner) layoutView.findViewById((ConfigProvider.getSettings()).getSmsSpinnerId());
    ArrayAdapter<String> adapter1 = new ArrayAdapter(activity, (ConfigProvider.getSettings()).getSpinnerItemLayoutId(), timeItems1);
    adapter1.setDropDownViewResource((ConfigProvider.getSettings()).getSpinnerDropDownLayoutId());
    sms_spinner.setAdapter(adapter1);
    sms_spinner.setSelection((ConfigProvider.getSettings()).getSmsFrequencyIndex());

    Spinner distance_spinner = (Spinner) layoutView.findViewById((ConfigProvider.getSettings()).getDistanceSpinnerId());
    List<String> distanceItems = new ArrayList<String>();
    // Labels are added in declaration order, so a spinner position equals the ordinal, and
    // DistanceThresholds.fromIndex maps a saved position back; for example, position 3 gives KM1,
    // 1000 metres.
    for(DistanceThresholds thold:DistanceThresholds.values()) {
      distanceItems.add(thold.getLabel());
    }
    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(activity, (ConfigProvider.getSettings()).getSpinnerItemLayoutId(), distanceItems);
    adapter2.setDropDownViewResource((ConfigProvider.getSettings()).getSpinnerDropDownLayoutId());
    distance_spinner.setAdapter(adapter2);
    // The same range rule holds here, so a saved distance index must be from 0 to 4.
    distance_spinner.setSelection((ConfigProvider.getSettings()).getDistanceIndex());

    builder.setIcon((ConfigProvider.getSettings()).getIcon(activity))
        .setTitle("Track Me Notifications")
        .setView(layoutView)
        .setPositiveButton("SAVE", new WalkSaveClickListener(this, activity, collection_spinner, sms_spinner, distance_spinner, callback))
        .setNegativeButton("BACK", AndroidUtils.createActivityTask(activity, EventSource.CLICK_BACK_TRACKCONFIG))
        .setNeutralButton("HELP", new WalkHelpClickListener(this, activity, callback))
        .create().show();
  }
}
