/*
 * Empty subclass; everything it does comes from ConfiguredActivity.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.ConfiguredActivity;

public class NotifWebPageViewerActivity extends ConfiguredActivity {
}
