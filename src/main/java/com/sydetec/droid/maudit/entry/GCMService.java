/*
 * Adds nothing of its own; behaviour comes entirely from GcmIntentService.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.GcmIntentService;

public class GCMService extends GcmIntentService {

}
