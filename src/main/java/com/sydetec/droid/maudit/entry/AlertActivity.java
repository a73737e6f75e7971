/*
 * Adds no members; all behaviour is inherited from BlockedAppActivity.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.BlockedAppActivity;

public class AlertActivity extends BlockedAppActivity {

}
