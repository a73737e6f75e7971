/*
 * Empty subclass; all behaviour is inherited from AlertFeatureConfig.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.sos.AlertFeatureConfig;

public class TrackAlarmReceiver extends AlertFeatureConfig {

}
