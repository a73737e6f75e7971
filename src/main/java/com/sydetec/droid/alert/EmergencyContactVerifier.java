/*
 * Click handler that texts the chosen phone number to say they were added as a contact in the app,
 * with wording that depends on the alert mode. The click builds a broadcast PendingIntent aimed at
 * receiverClass, with an action read from a string resource, so the SMS send result comes back to
 * that receiver. A send that throws is tracked and reported with a toast.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.eventcodes.EventCode;

class EmergencyContactVerifier <A extends Activity> extends com.sydetec.droid.common.onboarding.ClickListenerBase<A> {
	private final String  mode;
	private final String  phoneNumber;
	private final int 	  actionResId;
	private final Class<?> receiverClass;
	private final String appName;
	
	/**
	 * m must not be null, since handleClick calls equals on it; ac is a string resource id that
	 * names the sent-result action.
	 */
	EmergencyContactVerifier(A e, String m, String ph, int ac, Class<?> rcIver, String appNm) {
		super(e, EventSource.CLICK_VERIFYNUMBER);
		mode=m;
		phoneNumber=ph;
		actionResId=ac;
		receiverClass=rcIver;
		appName=appNm;		
	}
	
	@Override
	protected void handleClick(final View v) {
		String actionSent = activity.getResources().getString(actionResId);
		Intent sentIntent = new Intent(activity, receiverClass);
		sentIntent.setAction(actionSent);
		PendingIntent sentPI = PendingIntent.getBroadcast(activity, 0, sentIntent, 0);
		String n = "emergency contact";
		String pre_text = "I have added you as an ";
		String common_pre_text = pre_text+n+" in "+appName+". ";

		String description="contact";
		String txt="You will receive an SMS with my location in case of an emergency and periodically.";
		
		// Modes other than ALARM, WALK or TRACK keep the default "contact" text, which promises
		// both emergency and periodic SMS.
		if (mode.equals(AlertType.ALARM.label)) {
			description="emergency contact";
			txt="You will receive an SMS with my location in case of an emergency.";
		}else if (mode.equals(AlertType.WALK.label) || mode.equals(AlertType.TRACK.label)) {
			txt="You will receive an SMS with my location periodically.";
			description="tracking contact";
		}
		String text = pre_text+description+" in "+appName+". "+txt;
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNumber, null, text, sentPI, null);
		} catch (Throwable e) {
			EventCode.ERROR_VERIFY_SMS.tracker.track(getLogger(),e);
			Toast.makeText(activity, "SMS not sent, Please verify number", Toast.LENGTH_LONG).show();
		}
	}

}
