/*
 * Restores backed-up contacts from the server into the phone's contacts in pages, on a background
 * task, and shows progress in a dialog view. performRestore gets the contact count, sets the
 * progress bar maximum, then fetches one page at a time and hands it to restoreContacts, which
 * asks the ContactRestorer to add, update or merge each contact. publishProgress drives
 * updateProgressView, and the Boolean result reaches finishRestore through onResult. total and
 * restoredIds are shared by the paging loop, the progress display and the per-contact decision.
 */
package com.sydetec.droid.maudit.backuplist;

import android.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.base.model.contact.BackupContact;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ContactRestoreTask extends ScreenAsyncTask {
    private final ContactRestorer parent;
    private final View view;
    private final AlertDialog dialog;
    private final String sortOrder;
    private final String groupKey;
    private final String source;
    /**
     * Set in performRestore before any progress is published; updateProgressView divides by it and
     * is only reached when it is non-zero.
     */
    int total = 0;
    /**
     * IDs handled so far in this run; a contact whose ID comes up again in the same run is updated
     * instead of merged.
     */
    Set<String> restoredIds = new HashSet<String>();

    ContactRestoreTask(MainActivity parent, String groupKey, AlertDialog dialog, View view, String source, String sortOrder,ContactRestorer restorer) {
        super(parent, AnalyticsEvent.RENDER_ASYNC_RESTORE_BACKGROUND,AnalyticsEvent.RENDER_ASYNC_RESTORE_FOREGROUND);
        this.groupKey=groupKey;
        this.dialog = dialog;
        this.view = view;
        this.source = source;
        this.sortOrder = sortOrder;
        this.parent = restorer;
    }

    /**
     * Contacts with an empty ID are skipped. For each other contact, a (0,0) pair from
     * findRawContactIds means no matching raw contact, so the contact is added; any other pair
     * leads to an update if the ID was already restored in this run, else a merge.
     */
    private void restoreContacts(List<BackupContact> contacts,String sortOrder){
        for(BackupContact contact:contacts) {
            if(!StringUtils.isEmpty(contact.getId())) {
                Pair<Integer,Integer> result = this.parent.findRawContactIds(contact.getId(),sortOrder);
                if(result.first==0&&result.second==0) {
                    this.parent.addContact(contact, sortOrder);
                }else {
                    if(restoredIds.contains(contact.getId()))
                        this.parent.updateContact(contact, result);
                    else
                        parent.mergeContact(contact, result);
                }
                if(contact.getId()!=null)
                restoredIds.add(contact.getId());
                System.gc();
            }
        }
    }

    @Override
    protected Object runInBackground(Object[] values) {
        return performRestore(values);
    }

    /**
     * The error dialog appears only when the inherited failed flag is set, so an unsuccessful
     * result without it closes the dialog silently; the dialog is dismissed on every path.
     */
    protected void finishRestore(Boolean success){
        if(ErrorLogger.isSuccess(success)){
            SelroTraStats.getInstance().setLastRestoreTime(System.currentTimeMillis());
            AppUtils.showNotification("Contact Restore Completed.");
        }else{
            if(failed) {
                new AlertDialogBuilder(activity)
                        .setTitle("Error!")
                        .setIcon(R.drawable.warning_icon)
                        .setMessage(
                                "There was an error fetching your contacts. Please try again.")
                        .setPositiveButton("OK", null).show();
            }
        }
        AndroidUtils.dismissDialog(dialog);
    }

    @Override
    protected void onResult(Object resultObj) {
        finishRestore((Boolean)resultObj);
    }

    protected void updateProgressView(Integer... values){
        ((ProgressBar)view.findViewById(R.id.progress_bar)).setProgress(values[0]);
        // The division happens on ints before the float cast, so the fraction is dropped: with
        // total 60 and 50 restored, 5000/60 gives 83, shown as "83%" and "50/60".
        int percentage = (int)(float)((values[0]*100)/total);
        ((TextView)view.findViewById(R.id.progress_bar_text)).setText(percentage+"%");
        ((TextView)view.findViewById(R.id.progress_bar_count_text)).setText(values[0]+"/"+total);
    }

    /**
     * Trace for total 60: fetch(0,25) publishes 25; diff becomes 25, so the window moves to
     * (25,50) and publishes 50; diff becomes 10, so the window moves to (50,60) and publishes 60;
     * then start is 75, which is not below last 60, so the loop stops.
     */
    protected Boolean performRestore(Object... values){
        int start=0;
        int last = 25;
        int diff = 25;
        // A count of zero skips paging, closes the dialog and returns false.
        total = HttpServiceHolder.getService().countContacts(this.groupKey);
        if (total != 0) {
            ((ProgressBar) view.findViewById(R.id.progress_bar)).setMax(total);
            // contacts are fetched and restored in pages of 25
            while(last>start){
                List<BackupContact> contacts;
                try{
                    contacts = HttpServiceHolder.getService().fetchContacts(this.source,this.groupKey, start, last);
                    diff=(total-last>25)?25:total-last;
                    if(total<last)
                        last=total;
                    // Cancellation or an empty or null page ends the restore early but still
                    // returns true, so finishRestore treats it as success.
                    if(isCancelled()||contacts==null||contacts.size()==0){
                        ContactRestorer.getLogger().info("user cancelled or no data on restore - -exiting");
                        AndroidUtils.dismissDialog(dialog);
                        return true;
                    }
                    restoreContacts(contacts,sortOrder);
                    publishProgress(new Integer[]{last});
                }finally{
                    last+=diff;
                    start+=25;
                }
            }
            return true;
        } else {
            AndroidUtils.dismissDialog(dialog);
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // The cast expects the Integer array that performRestore passes to publishProgress.
        updateProgressView((Integer[])values);
    }
}
