/*
 * Hosts the app's screens. It tracks the current ScreenSlot, lends the drawer and content frame to
 * screens, and routes back presses and activity results to helper classes. onCreate initialises
 * app state, opens the start screen and then picks the build's onboarding or startup flow.
 * onResume completes pending purchases, refreshes license and device status, handles launch
 * extras, and then shows the ecommNotif screen, the expiry alert or a location prompt, at most one
 * of them. onPause stops SOS map updates and onPostResume reattaches them.
 */
package com.sydetec.droid.maudit.app;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.vending.billing.IInAppBillingService;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.startup.StartupFlow;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.admin.LicenseManager;
import com.sydetec.droid.maudit.admin.PurchaseService;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.screens.SosMapScreen;
import com.sydetec.droid.maudit.ui.ActivityResultHandler;
import com.sydetec.droid.maudit.ui.EmailStartScreenTask;
import com.sydetec.droid.maudit.ui.FeatureStartScreenTask;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NetworkState;

import org.apache.log4j.Logger;

public abstract class MainActivity extends android.support.v7.app.AppCompatActivity implements com.a.a.f {
    /**
     * Current screen, written only through setScreenState. It is read by the back handler, the
     * resume checks and isDashboardScreen, which needs it set.
     */
    private ScreenSlot<MainActivity> screenState;
    /**
     * Set by setDrawerLayout. BackPressHandler opens and closes the drawer at contentFrame, so
     * both must be set before a back press on drawer screens.
     */
    DrawerLayout drawerLayout;
    FrameLayout contentFrame;
    IInAppBillingService billingService;

    /**
     * The expiry alert last shown; it is kept so onResume does not stack a second copy.
     */
    Dialog activeDialog;
    public boolean active = false;

    /**
     * -1 marks an unset install time. A failure while reading it is logged and the value stays -1,
     * so the next start tries again.
     */
    private void initPackageIfMissing(final AppSettings settings) {
        if (settings.getAppInstallTime() == -1) {
            try {
                settings.setAppInstallTime(AndroidUtils.getFirstInstallTime(this, getPackageName()));
            } catch (final Throwable t) {
                getLogger().error(t);
            }
        }
    }

    /**
     * All three must hold: an expired license, a device that is online and one that is registered.
     */
    private boolean shouldShowBuyAlert(final AppSettings settings, final DeviceState deviceState) {
        return settings.isLicenseExpired() && deviceState.isOnline() && deviceState.isRegistered();
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // setDisplayOptions replaces all display options with DISPLAY_SHOW_CUSTOM, so only the
        // custom view shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The red variant has its own home screen; every other build starts on homeRoot.
     */
    final void openStartScreen() {
        if (AppUtils.isRedVariant())
            ScreenRegistry.redHome.show(this);
        else
            ScreenRegistry.homeRoot.show(this);
    }

    /**
     * Shows the license manager's system message and then homeRoot, even on the red variant.
     */
    final void showSystemMessage() {
        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(AppLabels.Title.getText(this)).setIcon(AppLabels.Icon.getResId(this));
        builder.setMessage(LicenseManager.getInstance().getSystemMessage()).setPositiveButton("OK", null).show();
        ScreenRegistry.homeRoot.show(this, null, null);
    }

    private static Logger getLogger() {
        return Logger.getLogger("MainActivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ActivityResultHandler sees the result before the superclass dispatches it to fragments.
        new ActivityResultHandler(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A new handler is built per press with the screen current at that moment.
        new BackPressHandler(this, screenState).run();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initApp must run before the monitor's device config and the settings are read.
        AuditApp.initApp(this, true);
        DeviceManager.initialize(AuditApp.getMonitor().deviceConfig);
        setupActionBar();
        // Without an application context, the activity finishes before touching any settings.
        if (AppContext.get() == null) {
            finish();
        } else {
            AppSettings settings = AuditApp.getSettings();
            // A pending license fetch posts a NetworkState, as GuardedRunnableTask does for
            // pending syncs.
            if (settings.isLicenseFetchPending()) {
                NetworkState networkState = new NetworkState();
                EventBus.getInstance().post(networkState);
            }
            initPackageIfMissing(settings);
            // The start screen opens first; the onboarding branches below may show another screen
            // on top of it.
            openStartScreen();
            // The lava build's first start is its OEM registration, until that is saved (partnerEduRegister's REGISTER
            // saves the Lava licensing, partnerRegister's NEXT the registration and its name); each runs the start again.
            if (AppUtils.isLavaBuild() && (settings.isPartnerProject() ? LicenseManager.getInstance() != LicenseManager.Lava
                    : StringUtils.isEmpty(DeviceState.getInstance().getDeviceOwnerName())))
                (settings.isPartnerProject() ? ScreenRegistry.partnerEduRegister : ScreenRegistry.partnerRegister).show(this);
            // The red build's onboarding is the partner flow (LicenseActivity shows it until done, its save runs the start
            // on); once it is done each start runs the startup check on the partner home.
            else if (AppUtils.isRedVariant()) {
                // Until both red onboarding steps are saved, no startup check runs from here.
                if (settings.isRedRegistrationDone() && settings.isRedCustomerInfoDone())
                    new com.sydetec.droid.maudit.ui.StartupTask(this).run();
            } else
                // On first start the EULA and registration come first; the startup check runs after them.
                new StartupFlow(new FeatureStartScreenTask(this), new EmailStartScreenTask(this)).start(this, new com.sydetec.droid.maudit.ui.StartupTask(this));
            // Keeps the soft keyboard hidden when the window gains focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingService != null) {
            billingService = null;
        }
        com.a.a.a_2.a(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stored so that onResume reads the new intent's extras through getIntent.
        setIntent(intent);
        com.a.a.a_2.a(this, intent);
    }

    @Override
    protected void onPause() {
        // The app is marked hidden on pause; onResume marks it visible again.
        AuditApp.getSettings().setAppVisible(false);
        // The cast and stop are wrapped so a missing map helper cannot break pausing; any error is
        // ignored.
        if (screenState == ScreenRegistry.sosMap) {
            try {
                ((SosMapScreen) screenState).getMapHelper().stopUpdates();
            } catch (final Throwable t) {
                // ignore
            }
        }
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reattaches the default map on return to the SOS map; a null helper is skipped and errors
        // are ignored.
        if (screenState == ScreenRegistry.sosMap) {
            try {
                if (((SosMapScreen) screenState).getMapHelper() != null) {
                    ((SosMapScreen) screenState).getMapHelper().attachDefaultMap();
                }
            } catch (Throwable t) {
                // ignore
            }
        }
        // When updateTrackingState returns true, a non-cancelable dialog offers only UPDATE. It
        // uses the stored update message when set, otherwise a default text with the app title.
        if (AppUtils.updateTrackingState()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            String message = AuditApp.getSettings().getUpdateMessage();
            if (StringUtils.isEmpty(message))
                message = "This version of " + AppLabels.Title.getText(this) + " is outdated and can no longer be used. Please update to the latest version";
            builder.setIcon(AppLabels.Icon.getResId(AppContext.get())).setTitle("Outdated Version").setMessage(message).setCancelable(false).setPositiveButton("UPDATE",
                    new UpdateClickListener(this, this, AnalyticsEvent.CLICK_UPDATE)).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initApp runs again on every resume, before the settings are read.
        AuditApp.initApp(this, true);
        AppSettings settings = AuditApp.getSettings();
        PurchaseService service = new PurchaseService();
        // A pending purchase is completed before the license state is updated below.
        if (service.hasPendingPurchase(this)) {
            service.completePurchase(this, service.getPendingPurchase(this));
        }
        settings.setAppVisible(true);
        // The license state is refreshed before device status, so the expiry check below sees
        // current values.
        LicenseManager.getInstance().update(this);
        AppUtils.refreshDeviceStatus();
        DeviceState deviceState = DeviceState.getInstance();
        Intent launchIntent = getIntent();
        String message = launchIntent.getStringExtra("text");
        // Each extra is removed once handled, so a later resume with the same intent does not
        // repeat it.
        if (StringUtils.isNotEmpty(message)) {
            launchIntent.removeExtra("text");
            new AlertDialogBuilder(this).setTitle(AppLabels.Title.getText(this)).setIcon(AppLabels.Icon.getResId(this)).setMessage(message).setPositiveButton("OK", null).show();
        }
        boolean bfsi = launchIntent.getBooleanExtra("bfsi", false);
        if (bfsi) {
            launchIntent.removeExtra("bfsi");
            ScreenRegistry.messages.show(this);
        }
        boolean redAlert = launchIntent.getBooleanExtra("redgadget", false);
        if (redAlert) {
            launchIntent.removeExtra("redgadget");
            ScreenRegistry.redMessages.show(this);
        }
        boolean ecommNudge = launchIntent.getBooleanExtra("ecommnudge", false);
        if (ecommNudge) {
            launchIntent.removeExtra("ecommnudge");
            // A missing day gives 0; it is passed with false to the ecommNotif screen.
            int day = launchIntent.getIntExtra("day", 0);
            launchIntent.removeExtra("day");
            ScreenRegistry.ecommNotif.show(this, day, false);
        } else if (shouldShowBuyAlert(settings, deviceState)) {
            final ScreenSlot<?> expiredScreen = LicenseManager.getInstance().getActivationScreen();
            final ScreenSlot<?> gracePeriodScreen = LicenseManager.getInstance().getPurchaseScreen();
            if ((screenState != expiredScreen) && (screenState != gracePeriodScreen)) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                String licenseExpiryMessage = LicenseManager.getInstance().getExpiryMessage(this);
                // If the previous alert is still showing, it is left as is instead of stacking
                // another.
                if (activeDialog == null || !activeDialog.isShowing()) {
                    activeDialog = builder.setTitle("Alert!").setMessage(licenseExpiryMessage).setCancelable(false).setPositiveButton("BUY", new BuyClickListener(this, this)).setNegativeButton("CANCEL",
                            new ExtendGraceClickListener(this, this)).create();
                    activeDialog.show();
                }
            }
        } else if (FeatureType.Sos.isEnabled() && settings.isLocationEnabled() && AndroidUtils.isLocationDisabled(this)) {
            new AlertDialogBuilder(this).setIcon(AppLabels.Icon.getResId(this)).setTitle("Enable Location Sharing").setMessage(
                    "You do not have location sharing turned on. You need to share your location with " + AppLabels.Title.getText(this) + " to see relevant content around your location. Turn on now?")
                    .setPositiveButton("YES", new LocationSettingsClickListener(this)).setNegativeButton("NO", null).show();
        }
    }

    /**
     * Wraps the given runnable so that the activation screen is shown
     * instead when monitoring has to be turned on first.
     */
    public Runnable guardedRunnable(final Runnable runnable) {
        // A new task is built on each call, so the monitoring check runs when the task runs, not
        // when the action is wrapped.
        return new GuardedRunnableTask(this, runnable);
    }

    /**
     * Returns the runnable that opens the start screen and starts the
     * background services.
     */
    public Runnable startupRunnable(final boolean checkPremium) {
        // The checkPremium flag decides whether StartupTask may prompt an upgrade.
        return new StartupTask(this, checkPremium);
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.google.a.a.a.p.a(this).a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.a.a.a.p.a(this).b(this);
    }

    public void setDrawerLayout(final DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setContentFrame(final FrameLayout contentFrame) {
        this.contentFrame = contentFrame;
    }

    public void setScreenState(final ScreenSlot<MainActivity> screenState) {
        this.screenState = screenState;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public FrameLayout getContentFrame() {
        return contentFrame;
    }

    public Runnable createServicesRunnable() {
        // This activity serves both as the service starter and as the intent context.
        return new StartServicesTask(this, this);
    }

    public ScreenSlot<MainActivity> getScreenState() {
        return screenState;
    }

    /**
     * The toolbars and title views of the screens go into the action bar's custom view.
     */
    public TitleBar getToolbarHost() {
        return new TitleBar(this);
    }

    public TitleBar getTitleBar() {
        // Same as getToolbarHost: a new TitleBar on each call.
        return new TitleBar(this);
    }

    /**
     * The toolbar's back navigation follows the current screen's parent chain.
     */
    public ScreenSlot<MainActivity> getToolbarNavigation() {
        // Returns the current screen itself, so navigation follows whatever setScreenState last
        // stored.
        return screenState;
    }

    public boolean isDashboardScreen() {
        // equals is called on screenState, so this needs a screen to have been set.
        return screenState.equals(ScreenRegistry.sosMap);
    }

}
