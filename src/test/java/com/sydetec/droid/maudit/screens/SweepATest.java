package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetec.droid.common.license.PurchaseDialog;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Screens that must show what the user just did: a new sender rule, the purchase dialog left, a second start. */
@RunWith(RobolectricTestRunner.class)
public class SweepATest {
    final Application app = RuntimeEnvironment.getApplication();

    MainActivity start(boolean registered) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        if (registered) app.getSharedPreferences("StartingScreens", 0).edit().putBoolean("isEULAAccepted", true).putString("registeredEmail", "user@example.com").commit();
        MainActivity activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void savedSenderRuleShowsInTheOpenList() {
        MainActivity activity = start(true);
        ScreenRegistry.smsSenderBlock.show(activity);
        idle();
        activity.findViewById(R.id.toolbar_action_container).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_block_value)).setText("5557788");
        add.findViewById(R.id.alert_positive_button).performClick();
        idle();
        assertTrue(shown(activity), shown(activity).contains("5557788"));
    }

    @Test
    public void productKeyChoiceClosesThePurchaseDialog() {
        MainActivity activity = start(true);
        new PurchaseDialog(activity).showPurchaseOptions();
        Dialog purchase = ShadowDialog.getLatestDialog();
        purchase.findViewById(R.id.purchase_dlg_dismiss).performClick();
        idle();
        assertFalse(purchase.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void secondStartShowsTheFeaturesTitleInItsOwnToolbar() {
        start(false).finish();
        MainActivity again = start(false);
        assertTrue(shown(again), shown(again).contains("Welcome to Security") && shown(again).contains("Features"));
    }

    @Test
    public void registerFormOfAGoogleAccountNamesItsFields() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("owner@gmail.example", "com.google"));
        MainActivity activity = start(false);
        activity.findViewById(R.id.features_continue).performClick();
        idle();
        assertTrue(shown(activity), shown(activity).contains("Mobile Number\n") && shown(activity).contains("Password\n"));
        assertTrue("Name".equals(((EditText) activity.findViewById(R.id.reg_name)).getHint().toString()));
    }
}
