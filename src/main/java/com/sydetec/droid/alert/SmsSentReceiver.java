/*
 * Receiver for SMS send results: it acts only on the sent or failed action strings named by the
 * subclass's resources, logs the result code, and tells the user. Subclasses supply the action
 * ids, icon, error title, target activity and logger.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.common.component.Initializer;
import com.sydetec.droid.util.AndroidUtils;

abstract
public class SmsSentReceiver extends CommonReceiver {
	
	public SmsSentReceiver(Initializer lis) {
		super(EventSource.RECV_SMSFEEDBACK, lis);
	}

	@Override
	public void handleReceive(Context cxt, Intent intent) {
		String actionSent = cxt.getResources().getString(getSentActionResId());
		String actionFailed = cxt.getResources().getString(getFailedActionResId());
		String action = intent.getAction();
		// Any other action is ignored. toDisplay is true only for the failed action, in which case
		// most results are shown as toasts; for the sent action, errors become notifications.
		if (action.equals(actionSent) || action.equals(actionFailed)) {
			boolean toDisplay = false;
			if (action.equals(actionFailed)) {
				toDisplay = true;
			}
			ActionEventLogger logger = getLogger();
			
			// getResultCode returns the code that the SMS system set when it fired the
			// PendingIntent, such as RESULT_OK or an SmsManager error.
			switch (getResultCode()) {
			case Activity.RESULT_OK:
				logger.logSmsSent();
				if (toDisplay)
					Toast.makeText(cxt, "SMS sent", Toast.LENGTH_LONG).show();
				break;
			case SmsManager.RESULT_ERROR_RADIO_OFF:
				logger.logAirplaneModeOn();
				if (toDisplay) {
					Toast.makeText(cxt, "No Signal. Is Airplane mode ON ?", Toast.LENGTH_LONG).show();
				} else {
					AndroidUtils.showNotification2(cxt, "Error sending sms",
							"Is Airplane mode ON ?", getIconResId(cxt),
							((int) (Math.random() * 100)), getTargetActivity());
				}
				break;	
			case SmsManager.RESULT_ERROR_NO_SERVICE:
				// No service always raises a notification, whichever action arrived.
				logger.logNoSignal();
				AndroidUtils.showNotification2(cxt,
						getErrorTitle(cxt),
						"No Signal. SMS could not be sent", getIconResId(cxt),
						((int) (Math.random() * 100)), getTargetActivity());
				break;
			default:
				logger.logSmsUnknownError();
				if (toDisplay) {
					Toast.makeText(cxt, "SMS not sent, Please verify number", Toast.LENGTH_LONG).show();
				} else {
					AndroidUtils.showNotification2(cxt,
							getErrorTitle(cxt),
							"SMS could not be sent", getIconResId(cxt),
							((int) (Math.random() * 100)), getTargetActivity());
				}
				break;
			}
		}

	}

	abstract protected int getSentActionResId();
	abstract protected int getFailedActionResId();
	abstract protected String getErrorTitle(Context cxt);
	abstract protected int getIconResId(Context cxt);
	abstract protected Class<? extends Activity> getTargetActivity();
	
	abstract protected ActionEventLogger getLogger();
}
