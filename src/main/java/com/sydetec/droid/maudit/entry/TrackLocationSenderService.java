/*
 * Adds nothing of its own; behaviour comes entirely from WalkWakeupReceiver.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.WalkWakeupReceiver;

public class TrackLocationSenderService extends WalkWakeupReceiver {

}
