/*
 * Cancel button handler used during a scan. It calls cancel(true) on the ScanTask it was given,
 * then reopens the antivirus screen with null arguments. This rebuilds the idle screen in place of
 * the scan panel.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.antivirus.ui.ScanTask;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class CancelScanClickListener extends ClickListenerBase<MainActivity> {

        final ScanNowClickListener parentTask;
        final ScanTask scanTask;

        CancelScanClickListener(final ScanNowClickListener parentTask,final MainActivity activity, final ScanTask scanTask) {
            super(activity);
            this.parentTask = parentTask;
            this.scanTask = scanTask;
        }

        @Override
        protected void handleClick(final View v) {
            scanTask.cancel(true);
            // Reopening builds a fresh layout, which brings back the footer and menu.
            ScreenRegistry.antiVirus.open(activity,(Object) null,(Boolean) null);
        }
    }
