/*
 * Adds nothing of its own; behaviour comes entirely from AlertNotificationConfig.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.sos.AlertNotificationConfig;

public class SMSFeedbackReceiver extends AlertNotificationConfig {


	
}
