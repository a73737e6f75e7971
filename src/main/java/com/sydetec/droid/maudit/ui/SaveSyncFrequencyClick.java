/*
 * The preference is written before scheduleSync is called. A failure in scheduling is logged and
 * swallowed, so the new frequency can stay stored without a schedule.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.Spinner;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.util.PreferenceStore;

/**
 * Stores the spinner's current selection as the sync frequency preference when clicked, and
 * schedules the sync at it.
 */
class SaveSyncFrequencyClick extends ClickListenerBase<MainActivity> {
    private final Spinner frequencySpinner;

    SaveSyncFrequencyClick(MainActivity parent, Spinner frequencySpinner) {
        super(parent,AnalyticsEvent.CLICK_SAVE_TASKS_FREQ);
        this.frequencySpinner = frequencySpinner;
    }

    @Override
    protected void handleClick(View v) {
        try {
            // The cast needs String spinner items; any other item type throws, is caught below and
            // saves nothing.
            String selectedSyncFrequency = (String) frequencySpinner.getSelectedItem();
            PreferenceStore.getInstance().putString("SelroTra","syncFrequency",selectedSyncFrequency);
            // Runs only after putString returns, so the stored value is already set when
            // scheduling starts.
            EventBus.getInstance().scheduleSync();
        }
        catch(Throwable t) { ErrorLogger.printIfPresent(t); }
    }

}
