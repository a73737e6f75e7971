package com.sydetec.droid.maudit.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.license.PurchaseDialog;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.PreferenceStore;

/**
 * The licensing flow of a variant: where the user activates a key or buys one, and the messages
 * about the licence. Lava is the partner variant chosen when the partner registration is saved.
 */
public enum LicenseManager {
    Standard, Lava;

    private static PreferenceStore prefs() { return PreferenceStore.getInstance(); }

    public static LicenseManager getInstance() {
        String name = prefs().getString2("LicenseManager", "variant", Standard.name());
        for (LicenseManager m : values()) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        return Standard;
    }

    public static LicenseManager forContext(Context context) {
        AuditApp.initApp(context, false);
        return getInstance();
    }

    /** Makes this the variant's licensing flow. */
    public void save() {
        prefs().putString("LicenseManager", "variant", name());
    }

    /** The blocked-app screen's theme of this variant. */
    public int getThemeResId() {
        return this == Lava ? com.sydetec.droid.maudit.R.style.LavaAlertActivityTheme : com.sydetec.droid.maudit.R.style.AlertActivityTheme;
    }

    /** The message the server sent for the user, or a default one. */
    public String getSystemMessage() {
        String msg = AuditApp.getSettings().getSystemMessage();
        if (msg == null || msg.length() == 0) {
            msg = "Please activate your license to use all the features of " + AppLabels.Title.getText(AppContext.getContext()) + ".";
        }
        return msg;
    }

    /** Brings the stored licence state up to date with the clock. */
    public void update(Activity activity) {
        AppSettings settings = AuditApp.getSettings();
        ExpiryManager.getInstance().handleExpiry();
        long left = settings.getLicenseExpiryTime() - System.currentTimeMillis();
        boolean aboutToExpire = left > 0 && left < 7L * 24 * 60 * 60 * 1000;
        settings.setLicenseAboutToExpire(aboutToExpire);
        // Each day of the licence's last week brings one renewal nudge, whose notification opens
        // the nudge page (ecommNotif) of that day.
        int day = 7 - settings.getDaysLeftInLicense();
        if (aboutToExpire && prefs().getInt2("LicenseManager", "nudgeDay", 0) != day) {
            prefs().putInt("LicenseManager", "nudgeDay", day);
            AppUtils.showIntentNotification(new Intent(activity, activity.getClass()).putExtra("ecommnudge", true).putExtra("day", day),
                AppLabels.Title.getText(activity), "Your protection has " + settings.getDaysLeftInLicense() + " days left. Renew now to stay protected.");
        }
        FeatureType.refresh();
    }

    public ScreenSlot<MainActivity> getActivationScreen() {
        return ScreenRegistry.licenseEntry;
    }

    public ScreenSlot<MainActivity> getPurchaseScreen() {
        return ScreenRegistry.buyOptions;
    }

    public String getExpiryMessage(Context context) {
        return "Your license of " + AppLabels.Title.getText(context) + " has expired. Please buy a license to continue using all the features.";
    }

    /** Offers the purchase screen to a user without a paid licence. */
    public void promptUpgrade() {
        if (!AuditApp.getSettings().isFullLicensed()) {
            AuditApp.getSettings().setShowBuyButton(true);
        }
    }

    public LicenseManager getActivation() {
        return this;
    }

    public void showActivationScreen(MainActivity activity) {
        getActivationScreen().show(activity);
    }

    public LicenseManager getPurchasePopup() {
        return this;
    }

    public void show(Activity activity) {
        new PurchaseDialog(activity).showPurchaseOptions();
    }

    public LicenseManager getPurchaseHelper() {
        return this;
    }

    /** A click that opens the purchase screen. */
    public View.OnClickListener createBuyListener(final MainActivity activity, final Object arg, final boolean flag) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPurchaseScreen().show(activity, arg, flag);
            }
        };
    }
}
