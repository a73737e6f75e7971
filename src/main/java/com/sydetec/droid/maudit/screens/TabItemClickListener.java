/*
 * List-row counterpart of TabClickListener: the clicked row position becomes the tab index for
 * owner.dispatchTabAction, so the fourth test-license row reaches case 3 (app usage). No analytics
 * event is logged.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

public class TabItemClickListener extends ItemClickListenerBase<MainActivity> {
    private final TabbedDialogScreen owner;

    TabItemClickListener(MainActivity act, TabbedDialogScreen owner) {
        super(act, null);
        this.owner = owner;
    }

    @Override
    protected void handleItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
        owner.dispatchTabAction(activity, owner, index);
    }

}
