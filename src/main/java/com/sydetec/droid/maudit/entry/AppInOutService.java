/*
 * Adds nothing of its own; behaviour comes entirely from AppInstallService.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.AppInstallService;

public class AppInOutService extends AppInstallService{
}
