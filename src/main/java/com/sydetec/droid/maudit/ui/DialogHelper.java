/*
 * Builds and shows the app's schedule, parental-control, password, activity, backup and about
 * dialogs on a MainActivity. Most dialogs inflate a layout, preload their controls from
 * PreferenceStore, pick a white or grey background from AppUtils.useLightBackground, and hand the
 * inflated view to an OK listener that reads the controls back when pressed. The parental setup
 * and password dialogs work in a loop with ParentalControlClick: an error shown through
 * showMessage reopens the dialog it came from when its OK is pressed. Instance methods go through
 * one lazily created object, while showMessage is static.
 */
package com.sydetec.droid.maudit.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.common.widgets.LatoEditText;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.PreferenceStore;
import com.sydetec.droid.util.ScreenSize;
import com.sydetec.droid.util.SyncInterval;
import com.sydetec.droid.util.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogHelper {
    /**
     * Created on the first getInstance call and reused after that; the class keeps no other state.
     */
    private static DialogHelper instance = null;
    /**
     * Private so getInstance is the only way to get an object.
     */
    private DialogHelper() { }

    public static  DialogHelper getInstance(){
        if( instance == null ){
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * The parental flag picks which dialog ParentalControlClick reopens on OK: true for the
     * parental control setup, false for the password prompt. A non-empty title makes it reopen, an
     * empty one does not. The dialog cannot be cancelled, so OK is the only way out.
     */
    static void showMessage(MainActivity activity, String title, String description, Runnable onSuccess, boolean parental) {
        ParentalControlClick                     click = new ParentalControlClick(activity, title,parental,onSuccess);
        new AlertDialogBuilder(activity)
                .setIcon(R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton("OK", click)
                .setCancelable(false)
                .show();
    }

    /**
     * Lets the user choose a sync frequency from the SyncInterval labels; SaveSyncFrequencyClick
     * receives the spinner and handles the choice when OK is pressed.
     */
    public void showSchedule(final MainActivity activity) {
        final View dv = AndroidUtils.inflateView(activity, R.layout.tasksschedule);
        Spinner syncSpinner = (Spinner) dv.findViewById(R.id.syncSpinner);

        // The labels arrive as one string separated by pipe characters; the pipe is escaped
        // because split takes a regular expression, so a string such as a|b|c gives three options.
        String[] syncOptionList = SyncInterval.optionLabels().split("\\|");
        List<String> list = new ArrayList<String>();
        list.addAll(Arrays.asList(syncOptionList));

        ArrayAdapter<String> syncOptionDataAdapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_item, list);
        // Drop-down rows use the layout id supplied by the registered info window adapter, while
        // the closed spinner uses spinner_item.
        syncOptionDataAdapter.setDropDownViewResource(InfoWindowAdapterHolder.getInfoWindowAdapter().getDropDownItemId());
        syncSpinner.setAdapter(syncOptionDataAdapter);

        if (AppUtils.useLightBackground()) {
            dv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else {
            dv.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
        PreferenceStore prefStore = PreferenceStore.getInstance();
        // Falls back to the label "2 hours" when no frequency has been saved yet.
        String label = prefStore.getString2("SelroTra", "syncFrequency", "2 hours");

        // The spinner position is found by matching the stored label text against the option
        // labels, so the saved value must equal one of those labels exactly.
        int index = list.indexOf(label);
        syncSpinner.setSelection(index);

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder
                .setIcon(R.drawable.ic_notifications_black)
                .setTitle("Tasks Schedule")
                .setView(dv)
                .setPositiveButton("OK", new SaveSyncFrequencyClick(activity, syncSpinner))
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * Shows the screenlock layout for choosing a parental control password; ParentalSetupClick
     * validates it on OK and runs onSuccess once the password is saved.
     */
    public void showParentalControl(MainActivity activity,  Runnable onSuccess){
        final View dv = AndroidUtils.inflateView(activity,R.layout.screenlock);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder
                .setIcon(R.drawable.ic_notifications_black)
                .setTitle("Activate Parental Control")
                .setView(dv)
                .setPositiveButton("OK", new ParentalSetupClick(activity, dv, onSuccess))
                .setView(dv)
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * Lets the user turn location, call log and SMS log collection on or off; each box starts
     * checked when nothing is stored for it.
     */
    public void showActivitySettings(final MainActivity activity){
        final View dv = AndroidUtils.inflateView(activity, R.layout.activitysettings);

        final CheckBox locationCheckbox = (CheckBox) dv.findViewById(R.id.chkLocation);
        final CheckBox callCheckbox = (CheckBox) dv.findViewById(R.id.chkCallLogs);
        final CheckBox smsCheckbox = (CheckBox) dv.findViewById(R.id.chkSMSLogs);

        // Each text label is paired with its own checkbox through CheckBoxToggleClick.
        dv.findViewById(R.id.txtLocation).setOnClickListener(
                new CheckBoxToggleClick(activity, locationCheckbox));
        dv.findViewById(R.id.txtCallLog).setOnClickListener(
                new CheckBoxToggleClick(activity, callCheckbox));
        dv.findViewById(R.id.txtSMSLog).setOnClickListener(
                new CheckBoxToggleClick(activity, smsCheckbox));

        PreferenceStore prefStore = PreferenceStore.getInstance();
        locationCheckbox.setChecked(prefStore.getBoolean2("SelroTra", "activityLocation", true));
        callCheckbox.setChecked(prefStore.getBoolean2("SelroTra", "activityCall", true));
        smsCheckbox.setChecked(prefStore.getBoolean2("SelroTra", "activitySms", true));

        if (AppUtils.useLightBackground()) {
            dv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else {
            dv.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder
                .setIcon(R.drawable.ic_notifications_black)
                .setTitle("Configure Activity Collection")
                .setView(dv)
                .setPositiveButton("OK", new ActivitySettingsClick(activity, dv))
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * Reuses the screenlock layout with the confirm field, its label and the password note hidden,
     * leaving only the password field; PasswordPromptClick compares it with the stored password
     * and runs onSucess on a match.
     */
    public void showPasswordPrompt(MainActivity activity, Runnable onSucess){
        final LinearLayout dv = (LinearLayout) AndroidUtils.inflateView(activity,R.layout.screenlock);
        ((LatoTextView) dv.findViewById(R.id.confirmlabel)).setVisibility(View.GONE);
        ((LatoEditText) dv.findViewById(R.id.confirmInput)).setVisibility(View.GONE);
        ((LatoTextView) dv.findViewById(R.id.passwordnote)).setVisibility(View.GONE);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder
                .setIcon(R.drawable.ic_dialog_alert)
                .setTitle("Enter password")
                .setView(dv)
                .setPositiveButton("OK", new PasswordPromptClick(activity, dv, onSucess))
                .setView(dv)
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * Lets the user pick whether contacts, call logs and SMS are backed up, each checked by
     * default when no choice is stored; SaveBackupSettingsClick gets the dialog view for OK.
     */
    public void showBackupSettings(final MainActivity activity) {
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        final View dv = AndroidUtils.inflateView(activity, R.layout.backupsettings);

        PreferenceStore prefStore = PreferenceStore.getInstance();

        final CheckBox chkContacts = (CheckBox) dv.findViewById(R.id.chkContacts);
        final CheckBox chkCallLogs = (CheckBox) dv.findViewById(R.id.chkBackupCallLogs);
        final CheckBox chkSMSLogs = (CheckBox) dv.findViewById(R.id.chkBackupSMSLogs);

        dv.findViewById(R.id.txtContacts).setOnClickListener(
                new CheckBoxToggleClick(activity, chkContacts));
        dv.findViewById(R.id.txtBackupCallLog).setOnClickListener(
                new CheckBoxToggleClick(activity, chkCallLogs));
        dv.findViewById(R.id.txtBackupSMSLog).setOnClickListener(
                new CheckBoxToggleClick(activity, chkSMSLogs));

        chkContacts.setChecked(prefStore.getBoolean2("SelroTra", "backupContacts", true));
        chkCallLogs.setChecked(prefStore.getBoolean2("SelroTra", "backupCalls", true));
        chkSMSLogs.setChecked(prefStore.getBoolean2("SelroTra", "backupSms", true));

        if (AppUtils.useLightBackground()) {
            dv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else {
            dv.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }

        builder
                .setIcon(R.drawable.ic_notifications_black)
                .setTitle("Backup Settings")
                .setView(dv)
                .setPositiveButton("OK", new SaveBackupSettingsClick(activity, dv))
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * Builds an About dialog as a non-clickable list of headings and descriptions, with the app
     * title from AppLabels woven into the text.
     */
    public void showAbout(final MainActivity activity) {
        String title = AppLabels.Title.getString(activity);

        ListItem item = null;
        List<ListItem> listist = new ArrayList<ListItem>();

        // Header row with an empty description and -1 for both trailing arguments, where the
        // feature rows pass R.drawable.info.
        item = new ListItem(activity,"We Offer You","", -1,-1);
        listist.add(item);

        // Exactly one of SOS or Antivirus is listed, depending on whether the SOS feature is
        // enabled.
        if (FeatureType.Sos.isEnabled()) {
            item = new ListItem(
                    activity,
                    "SOS",
                    title
                            + " allows you to send an ALARM and ask for help just by shaking the device. "
                            + "It also shows you nearby police stations and hospitals in an easy to use map.",
                    R.drawable.info,
                    -1);
        }
        else {
            item = new ListItem(
                    activity,
                    "Antivirus",
                    "You can sleep peacefully at night knowing that your device is protected from all malicious apps. "
                            + title
                            + " provides you real time scanning of your apps as well as online integration with a huge online database of malicious apps "
                            + "ensuring that your device always has the best protection",
                    R.drawable.info,
                    -1);
        }
        listist.add(item);

        item = new ListItem(
                activity,
                "Spam Control",
                title
                        + " offers you the option to block unwanted calls and SMS's with our spam block feature. "
                        + "You can also check the spam block logs to see how many calls or SMS's "
                        + title + " has blocked.",
                R.drawable.info,
                -1);
        listist.add(item);

        item = new ListItem(
                activity,
                "Backup",
                "Changing Devices and worried about your data? "
                        + title
                        + " offers you the facility to backup your data to our secure servers. Backup your calls, SMS history or your contacts "
                        + " You can simply login to your web portal and view your data.",
                        R.drawable.info,
                -1);
        listist.add(item);

        item = new ListItem(
                activity,
                "Phone Usage",
                "Ever got a huge roaming phone bill at the end of the month and wished you could see your roaming usage. "
                        + title
                        + " offers you the facility to view your roaming call and SMS history as well as viewing your mobile data usage on roaming. "
                        + "Thus you never need to worry about inadvertently going over your Mobile data limit.",
                        R.drawable.info,
                -1);
        listist.add(item);

        item = new ListItem(
                activity,
                "Device Management",
                "Worried about your private data in case your mobile is stolen or lost? "
                        + title
                        + " offers you Mobile Device Management. Now you can remotely locate, sound an alarm, lock or even wipe your device by simply logging into your web portal",
                        R.drawable.info,
                -1);
        listist.add(item);

        // Shows the version name reported by AndroidUtils.
        item = new ListItem(activity,"Version : "+AndroidUtils.getVersionName(activity),"", -1,-1);
        listist.add(item);


        // The support text always carries the email; the phone line is added only when
        // AppUtils.showPhoneSupport allows it.
        String supportText = "Email us at " + AppUtils.getSupportEmail();

        if (AppUtils.showPhoneSupport()) {
            supportText += "\nOr Call us at : +91-000-5550100 on Mon-Fri from 10:30 am to 5:30 pm";
        }

        // On large screens the heading stays on one line; on other sizes a newline splits it in
        // two.
        item = new ListItem(activity,
                UiUtils.getScreenSize(activity) == ScreenSize.Large ? "Have questions or feedback ? "
                        : "Have questions\nor feedback ? ", supportText, -1,-1);
        listist.add(item);

        ListView view = AppListAdapter.createListView(activity);
        // Only light mode sets a white list background; otherwise the ListView keeps what
        // createListView gave it.
        if( AppUtils.useLightBackground() )
            view.setBackgroundColor(Color.WHITE);

        view.setAdapter(new AppListAdapter(listist));
        // Rows are informational, so the list is made non-clickable.
        view.setClickable(false);

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // Only an OK button with no listener is offered.
        builder
                .setIcon(AppLabels.Icon.getResourceId(activity))
                .setTitle("About " + title)
                .setView(view).setPositiveButton("OK", null)
                .show();
    }
}
