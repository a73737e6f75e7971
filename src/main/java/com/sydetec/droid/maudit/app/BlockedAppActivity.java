/*
 * Shows a blocking dialog over a gray window when launched for a blocked app or browser. The
 * enterpriseBlock extra selects an admin block dialog that offers to open or download a safe
 * browser. Otherwise blockedPkg names the package and the unlockpassword layout is shown, with a
 * safe-browser variant for blocked browsers. Button listeners call back into goHome,
 * installBrowserFromStore, unblockAndFinish and showPasswordError. Each launch records the block
 * time in the settings.
 */
package com.sydetec.droid.maudit.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.LicenseManager;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

public class BlockedAppActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Launches the home screen; FLAG_ACTIVITY_NEW_TASK is needed because the home activity runs in
     * its own task.
     */
    final void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is built with it.
        LicenseManager manager = LicenseManager.forContext(this);
        super.setTheme(manager.getThemeResId());
        super.onCreate(savedInstanceState);
        // initApp runs here, before AuditApp.getSettings is used further down.
        AuditApp.initApp(this, false);
        // Missing extras give false and null; in that case a null package name reaches
        // showBlockedAppDialog.
        final boolean blockedByServerBoolSetting = getIntent().getBooleanExtra("enterpriseBlock", false);
        final String packageName = getIntent().getStringExtra("blockedPkg");
        if (blockedByServerBoolSetting) {
            showEnterpriseBlockDialog();
        } else {
            showBlockedAppDialog(packageName);
        }
        // Stored as milliseconds since the epoch, once per launch, whichever dialog was shown.
        AuditApp.getSettings().setLastBlockTime(System.currentTimeMillis());
        // The decor view is painted gray behind the dialog, and the action bar is hidden, so only
        // the dialog stands out.
        setWindowColor(Color.GRAY);
        getSupportActionBar().hide();
    }

    private void setWindowColor(final int color) {
        final View rootView = getWindow().getDecorView();
        rootView.setBackgroundColor(color);
    }

    private void showEnterpriseBlockDialog() {
        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setIcon(AppLabels.Icon.getResId(this));
        // The same safe browser package is checked for installation and asked for its label; an
        // empty label falls back to "Safe Browser".
        boolean safeBrowserInstalled = AndroidUtils.isPackageInstalled(AppContext.get(), "com.sydetec.droid.app.safemobilebrowser.entry.safemobilebrowser");
        String safeBrowserAppName = AndroidUtils.getAppName(this, "com.sydetec.droid.app.safemobilebrowser.entry.safemobilebrowser");
        if (StringUtils.isEmpty(safeBrowserAppName))
            safeBrowserAppName = "Safe Browser";
        String message = "This browser has been blocked by Admin.";
        if (safeBrowserInstalled) {
            message += "Please use " + safeBrowserAppName + " instead";
        } else {
            message += "Please download " + safeBrowserAppName + " instead";
        }
        // OK sends the user home. The positive button opens the browser when it is installed and
        // starts its download when it is not.
        builder.setTitle("Blocked").setMessage(message).setNegativeButton("OK", new HomeOkListener(this));
        if (safeBrowserInstalled) {
            builder.setPositiveButton("OPEN", new OpenClickListener(this, this));
        } else {
            builder.setPositiveButton("DOWNLOAD", new DownloadAdminClickListener(this, this));
        }
        AlertDialog dialog = builder.create();
        // Cancelling the dialog, for example with back, goes to DismissListener instead of just
        // closing it.
        dialog.setOnCancelListener(new DismissListener(this));
        dialog.show();
    }

    final void installBrowserFromStore() {
        // The store is opened only when its package is installed. Otherwise an error dialog is
        // shown and this activity stays open.
        if (AndroidUtils.isPackageInstalled(AppContext.get(), "com.android.vending")) {
            AndroidUtils.openPlayStore(this, "com.sydetec.droid.app.safemobilebrowser.entry.safemobilebrowser");
            // Finishes only after handing off to the Play Store.
            finish();
        } else {
            showNoPlayStoreError();
        }
    }

    private void showNoPlayStoreError() {
        // The null listener means OK just closes the error dialog.
        new AlertDialogBuilder(this).setTitle("Error!").setMessage("Google play store not found on your device. Please download Google play store first.").setPositiveButton("OK", null).show();
    }

    /**
     * The inflated layout holds a password entry and a text view; the browser variant reuses it as
     * its body.
     */
    void showBlockedAppDialog(final String packageName) {
        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        LinearLayout view = (LinearLayout) AndroidUtils.inflateView(this, R.layout.unlockpassword);
        // The layout gets a white background when light dialogs are in use.
        if (AppUtils.useLightDialogs()) {
            view.setBackgroundColor(Color.WHITE);
        }
        builder.setTitle("Blocked App").setIcon(AppLabels.Icon.getResId(this)).setView(view);
        // Packages on the blocked-browser list get the safe-browser dialog. Other apps get a
        // password dialog whose OK is checked by OkClickListener and whose CANCEL goes to
        // CancelPasswordListener. Back cannot dismiss it.
        if (AuditApp.getSettings().isBlockedBrowser(packageName)) {
            showSafeBrowserDialog(builder, view, packageName);
        } else {
            builder.setPositiveButton("OK", new OkClickListener(this, view, packageName)).setNegativeButton("CANCEL", new CancelPasswordListener(this, this, packageName)).setCancelable(false).show();
        }
    }

    /**
     * Home is opened first so finishing does not return to the blocked app. The unblock itself
     * runs later through the task queue.
     */
    void unblockAndFinish(final String packageName) {
        goHome();
        final UnblockTask unblockTask = new UnblockTask(this, packageName);
        TaskQueue.getInstance().enqueue(unblockTask);
        finish();
    }

    private void showSafeBrowserDialog(final AlertDialogBuilder builder, final LinearLayout view, final String packageName) {
        // spPasswordTextView carries the message. With the browser installed, the password entry
        // is hidden because no password is asked.
        final LatoTextView body = (LatoTextView) view.findViewById(R.id.spPasswordTextView);
        boolean safeBrowserInstalled = AndroidUtils.isPackageInstalled(AppContext.get(), "com.sydetec.droid.app.safemobilebrowser.entry.safemobilebrowser");
        String safeBrowserAppName = AndroidUtils.getAppName(this, "com.sydetec.droid.app.safemobilebrowser.entry.safemobilebrowser");
        if (StringUtils.isEmpty(safeBrowserAppName))
            safeBrowserAppName = "Safe Browser";
        String message = null;
        if (safeBrowserInstalled) {
            view.findViewById(R.id.spPasswordEntryTextView).setVisibility(View.GONE);
            // packageName must be non-null here. One specific package gets a message that
            // monitoring will not keep working with it, instead of one saying it is blocked.
            if (packageName.equals("com.pgshield.sb")) {
                message = "Parental Control will not continue to work with this browser. For better experience, please use " + safeBrowserAppName + " instead.";
            } else {
                message = "This browser has been blocked by Parental Control. Please use " + safeBrowserAppName + " instead";
            }
        } else {
            // Without the browser installed, the password entry stays visible, and DOWNLOAD checks
            // it through DownloadClickListener.
            message = "This browser has been blocked by Parental Control. Please enter your password and press DOWNLOAD to download " + safeBrowserAppName + " instead";
        }
        body.setText(message);
        builder.setCancelable(false);
        if (safeBrowserInstalled) {
            builder.setPositiveButton("OPEN", new OpenBrowserClickListener(this));
            builder.setNegativeButton("CANCEL", new CancelBlockClickListener(this, this));
        } else {
            builder.setPositiveButton("DOWNLOAD", new DownloadClickListener(this, view, packageName));
            builder.setNegativeButton("CANCEL", new CancelDownloadClickListener(this, this, packageName));
        }
        // The same view was already set by showBlockedAppDialog; setting it again replaces
        // nothing.
        builder.setView(view).show();
    }

    final void showPasswordError(final String packageName) {
        // OK on the error goes to PasswordOkListener with the package, and CANCEL goes to
        // PasswordCancelListener. Back cannot dismiss it.
        new AlertDialogBuilder(this).setIcon(R.drawable.audit_drawer).setTitle("Error!").setMessage("Incorrect Password. Please try again.").setPositiveButton("OK", new PasswordOkListener(this, this, packageName)).setNegativeButton("CANCEL", new PasswordCancelListener(this, this)).setCancelable(false).show();
    }
}
