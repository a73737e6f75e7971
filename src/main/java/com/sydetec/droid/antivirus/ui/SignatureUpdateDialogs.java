/*
 * Dialogs for updating threat signatures. confirmUpdate either asks first or calls
 * ThreatSignatureUtils.updateSignatures at once, and UpdateResultCallback later calls
 * showUpdateResult to report success or failure. The result dialogs have only an OK button with no
 * listener.
 */
package com.sydetec.droid.antivirus.ui;

import android.app.Activity;

import com.sydetec.droid.scan.ThreatSignatureUtils;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;

public class SignatureUpdateDialogs {
  /**
   * Both outcomes of showUpdateResult share this helper, so they differ only in title and message.
   */
  private static void showDialog(Activity activity, String title, String message) {
    new AlertDialogBuilder(activity)
        .setIcon(R.drawable.sydetec_logo)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("OK", null).show();
  }

  public static void showUpdateResult(Activity activity, boolean success) {
    if(success) {
      showDialog(activity, "Update Completed", "Signatures to detect harmful appplications have been updated");
    }else {
      showDialog(activity, "Update Failed", "We could not contact our servers. Please verify network connection or try again later.");
    }
  }

  /**
   * With show true, the update waits for OK. With false, it starts at once. Either way a
   * successful update records its time (UpdateResultCallback).
   */
  public static void confirmUpdate(MainActivity activity, boolean show) {
    if( show ) {
      new AlertDialogBuilder(activity)
          .setTitle("Update Signatures")
          .setMessage("This will refresh signatures used to detect potentially harmful applications. Click OK to continue.")
          .setPositiveButton("OK", new UpdateSignaturesClickListener(activity))
          .setNeutralButton("CANCEL", null).show();
    }else {
      ThreatSignatureUtils.updateSignatures(activity, new UpdateResultCallback(activity));
    }
  }
}
