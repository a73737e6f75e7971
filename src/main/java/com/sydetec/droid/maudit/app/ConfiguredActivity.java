/*
 * Base activity whose content preparation only initialises app-wide state through AuditApp.initApp
 * with the flag false.
 */
package com.sydetec.droid.maudit.app;

import com.sydetec.droid.common.ui.BaseActivity;
import com.sydetec.droid.maudit.admin.AuditApp;

public class ConfiguredActivity extends BaseActivity {

  @Override
  protected void prepareContent() {
    AuditApp.initApp(this, false);
  }
}
