/*
 * Routes taps on the antivirus menu list to an action chosen by row position: 0 scan now, 1 scan
 * history, 2 whitelist, 3 update definitions. The constructor keeps the layout's root view and the
 * list. This lets the scan row build a ScanNowClickListener that can show the scan panel and
 * replace this same list's adapter. The analytics event code goes to the base class.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

import static com.sydetec.eventcodes.AnalyticsEvent.CLICK_AV_ACTION;

class AntivirusMenuItemClickListener extends ItemClickListenerBase<MainActivity> {
    private final ScanMenuPage helper;
    /**
     * Root of the antivirus layout, not the tapped row; the handler's own view parameter is the
     * row and is not used for the scan.
     */
    private final View view;
    private final ListView listView;

    public AntivirusMenuItemClickListener(final MainActivity activity,
                                          final ScanMenuPage helper,
                                          final View view,
                                          final ListView listView) {
        super(activity, CLICK_AV_ACTION);
        this.helper = helper;
        this.view = view;
        this.listView = listView;
    }

    @Override
    protected void handleItemClick(final AdapterView<?> parent, final View view,
                                   final int position, final long id) {
        // Positions outside 0 to 3 match no case and do nothing.
        switch (position) {
            case 0:
                // The scan listener is called directly with the list, not attached to a view, so
                // the scan starts on this tap.
                new ScanNowClickListener(activity, helper, this.view, listView)
                        .onClick(listView);
                break;
            case 1:
                ScreenRegistry.scanHistory.open(activity);
                break;
            case 2:
                ScreenRegistry.whitelist.open(activity);
                break;
            case 3:
                // UpdateDefinitionsClickListener's handleClick ignores its view, so null is
                // passed.
                new UpdateDefinitionsClickListener(activity).onClick(null);
                break;
        }
    }
}
