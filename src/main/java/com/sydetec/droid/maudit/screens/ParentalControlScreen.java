/*
 * Builds the parental control screen and routes its three actions. createView fills the status
 * text from SelroTraStats and the AuditApp settings, then shows either a tile grid of
 * ActionClickListener tiles or a list wired to ActionItemClickListener. Both forward to
 * dispatchAction, which calls the overridable hooks titleFor and showSafeBrowsing or the private
 * enable/disable flow. Protection state is the presence of a screen lock password: without one the
 * toggle leads to enabling, and with one to a disable confirmation whose listener clears the
 * password and calls runToggleAction to redraw.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.droid.common.list.item.ListItemStyle;
import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.eventcodes.ErrorCode;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.util.CollectionUtils;
import com.sydetec.util.Provider;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.ui.DialogHelper;
import com.sydetec.droid.maudit.ui.ScreenFlags;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;

public class ParentalControlScreen extends ToolbarScreen {
    public ParentalControlScreen(ScreenSlot<MainActivity> parent, String title, Provider<TimedTracker> analytics) {
        super(parent, title, false, analytics);
    }

    @Override
    public View createViewFromActivity(final Activity act0, Object data, Boolean extra) {
        // Casting to Void succeeds only for null, so data must be null.
        return createView((MainActivity)act0,(Void)data,extra);
    }

    public View createView(MainActivity act, Void obj, Boolean extra) {
        final View parentView = AndroidUtils.inflateView(act, R.layout.parentalcontrolview);
        LinearLayout locationLayout = (LinearLayout)parentView.findViewById(R.id.llist);
        // When the ParentalControl flag is off for this activity, the location card frame is
        // hidden.
        if (!ScreenFlags.ParentalControl.isEnabledFor(act)) {
            FrameLayout cardFrame = (FrameLayout) parentView.findViewById(R.id.locationcard);
            ScreenFlags.ParentalControl.hideFrame(cardFrame);
        }
        TextView firstParentalText = (TextView) parentView.findViewById(R.id.firstParentalText);
        TextView secondParentalText = (TextView) parentView.findViewById(R.id.secondParentalText);
        // Two blocked entries are subtracted from any count of two or more; for example, 5 shows
        // as 3, while 0 and 1 are shown unchanged.
        int numBlockedApps = SelroTraStats.getInstance().getNumBlockedApps();
        if(numBlockedApps >=2)
            numBlockedApps = numBlockedApps - 2;
        String parentalStatus = numBlockedApps + StringUtils.pluralSuffix(numBlockedApps, " App") + " Blocked";
        // Without a password and outside the enterprise build, a zero count reads "No Apps
        // Blocked" and any other count gets ", Parental Control Disabled" appended.
        if(!AuditApp.getSettings().hasScreenLockPassword() && !AuditApp.getSettings().isEnterpriseApp()) {
            if(numBlockedApps == 0)
                parentalStatus = "No Apps Blocked";
            else
                parentalStatus = parentalStatus + ", Parental Control Disabled";
        }
        firstParentalText.setText(parentalStatus);
        if(SelroTraStats.getInstance().isEnabled())
            secondParentalText.setText("Safe Browsing Enabled.");
        else
            secondParentalText.setText("Safe Browsing Disabled.");
        // This enterprise flag is passed to every click listener; when it is true, dispatchAction
        // skips the toggle at index 0.
        boolean isAdminAdmin = AuditApp.getSettings().isEnterpriseApp();
        // The app blocking card is always hidden on this screen.
        parentView.findViewById(R.id.appblockingcard).setVisibility(View.GONE);
        boolean isProtected = AuditApp.getSettings().hasScreenLockPassword();
        ListItemStyle statusItem;
        // The enterprise build shows an enabled status regardless of the password; otherwise the
        // label and the last OptionItem flag follow hasScreenLockPassword.
        if (AuditApp.getSettings().isEnterpriseApp()) {
            setTitle("ENTERPRISE CONTROL ");
            statusItem = new OptionItem("#37B45A", "ENTERPRISE CONTROL ENABLED", Color.WHITE, true, true);
        } else {
            statusItem = isProtected ? new OptionItem("#37B45A", "PARENTAL CONTROL ENABLED", Color.WHITE, true, isProtected)
                    : new OptionItem("#37B45A", "PARENTAL CONTROL DISABLED", Color.WHITE, true, isProtected);
        }
        ListItemStyle blockingItem = new OptionItem("#A341A9", "APP BLOCKING", R.drawable.white_arrow);
        ListItemStyle safeBrowsingItem = new OptionItem("#FF0000", "SAFE BROWSING", R.drawable.white_arrow);
        // Adapter order sets the list positions to match dispatchAction: 0 is status, 1 app
        // blocking, 2 safe browsing.
        CheckableItemAdapter adapter = new CheckableItemAdapter(act, statusItem,blockingItem,safeBrowsingItem);
        ViewGroup list;

        if(AppUtils.useTileLayout()) {
            // The tile label follows the password alone, so in the enterprise build it can read
            // disabled while the list item reads enterprise enabled.
            String htitle = isProtected ? "PARENTAL CONTROL ENABLED" : "PARENTAL CONTROL DISABLED";

            List<TileItem> clickitems = CollectionUtils.listOf(
                    new TileItem(htitle,new ActionClickListener(act, isAdminAdmin, this, 0)),
                    new TileItem("APP BLOCKING", new ActionClickListener(act, isAdminAdmin, this, 1)),
                    new TileItem("SAFE BROWSING", new ActionClickListener(act, isAdminAdmin, this, 2)));
            TileGridBuilder tileGridBuilder=new TileGridBuilder(act);
            list = tileGridBuilder.buildTileGrid(clickitems);

        }
        else {
            list = (ListView) act.getLayoutInflater().inflate(R.layout.alistdark, null);
            ((ListView) list).setAdapter(adapter);
            ((ListView) list).setOnItemClickListener(new ActionItemClickListener(act, isAdminAdmin, this));
        }

        locationLayout.addView(list);
        // The plain background clears the list's own color, whether list is the list view or
        // the tile grid.
        if(AppUtils.usePlainBackground()){
            locationLayout.setBackgroundColor(Color.WHITE);
            list.setBackgroundColor(0);
        }

        showBaseToolbar(act);
        return parentView;
    }

    /**
     * Index 0 starts the enable or disable flow only outside admin mode. Index 1 runs titleFor,
     * which subclasses redirect, and 2 runs showSafeBrowsing. Any other index does nothing.
     */
    static void dispatchAction(MainActivity act, boolean isAdminMode, ParentalControlScreen screen, int index) {
        switch(index) {
            case 0: if (!isAdminMode) {
                screen.enableAppBlocking(act);
            }
            break;
            case 1:
                screen.titleFor(act);
                break;
            case 2:
                screen.showSafeBrowsing(act);
                break;
        }
    }

    /**
     * There are three cases. A set password asks to disable. No password with device admin active
     * shows the parental control dialog, which runs EnableProtectionTask. No password and no admin
     * asks for device admin first via AdminConfirmClickListener.
     */
    private void enableAppBlocking(MainActivity act) {
        boolean isProtected = AuditApp.getSettings().hasScreenLockPassword();
        if (isProtected) {
            confirmDisable(act);
        } else if (DeviceManager.getInstance().isAdminActive()) {
            DialogHelper.getInstance().showParentalControl(act, new EnableProtectionTask(act, this));
        } else {
            DeviceManager adminHelper = DeviceManager.getInstance();
            new AlertDialogBuilder(act)
                    .setIcon(R.drawable.go)
                    .setTitle("Device Admin Permission")
                    .setMessage("To prevent uninstall of the app after Parental Control activation, please enable device admin first.")
                    .setPositiveButton("OK", new AdminConfirmClickListener(act, adminHelper))
                    .setNegativeButton("CANCEL", null)
                    .show();
        }
    }

    /**
     * Back and outside taps do not dismiss this dialog; YES runs DisableProtectionClickListener.
     */
    private void confirmDisable(MainActivity act) {
        new AlertDialogBuilder(act)
                .setIcon(R.drawable.alert)
                .setTitle("Please Confirm")
                .setMessage("Are you sure you want to disable Parental Control ?")
                .setPositiveButton("YES", new DisableProtectionClickListener(act,this))
                .setNegativeButton("NO", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Base hook for app blocking: it delegates to the appBlock screen's titleFor.
     */
    protected void titleFor(MainActivity act) {
        ScreenRegistry.appBlock.titleFor(act);
    }

    /**
     * Logs the safe browsing click before opening the safe browsing screen with a false extra.
     */
    protected void showSafeBrowsing(MainActivity act) {
        ErrorCode.CLICK_SAFEBROWSING.tracker.track();
        ScreenRegistry.safeBrowsing.show(act, (Object)null, false);
    }

    /**
     * Redraws by showing the parentalControl screen with the given extra;
     * DisableProtectionClickListener calls it with false.
     */
    protected void runToggleAction(MainActivity act, Boolean extra) {
        ScreenRegistry.parentalControl.show(act, (Object)null, extra);
    }
}
