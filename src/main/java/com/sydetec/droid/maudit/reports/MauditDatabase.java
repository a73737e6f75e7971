/*
 * Opens the SQLite database "maudit.db" at version 2 through DbOpener and supplies what the base
 * class asks for. This covers the entity class for each table index, the schema read from a raw
 * resource, and the stored schema version kept in the app settings.
 */
package com.sydetec.droid.maudit.reports;

import android.content.Context;

import com.sydetec.core.db.DbEntity;
import com.sydetec.core.db.DbOpener;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.reports.tables.Table10;
import com.sydetec.droid.maudit.reports.tables.Table11;
import com.sydetec.droid.maudit.reports.tables.Table14;
import com.sydetec.droid.maudit.reports.tables.Table15;
import com.sydetec.droid.maudit.reports.tables.Table16;
import com.sydetec.droid.maudit.reports.tables.Table18;
import com.sydetec.droid.maudit.reports.tables.Table23;
import com.sydetec.droid.maudit.reports.tables.Table25;
import com.sydetec.droid.maudit.reports.tables.Table27;
import com.sydetec.droid.maudit.reports.tables.Table28;
import com.sydetec.droid.maudit.reports.tables.Table3;
import com.sydetec.droid.maudit.reports.tables.Table4;
import com.sydetec.droid.maudit.reports.tables.Table5;
import com.sydetec.droid.maudit.reports.tables.Table6;
import com.sydetec.droid.maudit.reports.tables.Table8;
import com.sydetec.droid.maudit.reports.tables.Table9;
import com.sydetec.droid.util.AppContext;

import java.io.InputStream;

public class MauditDatabase extends DbOpener {
  /**
   * The version given here must agree with the number storeVersion writes to the settings.
   */
  public MauditDatabase(Context context, TimedTracker logger) {
    super(context,"maudit.db",2,logger);
  }

  @Override
  protected Class<? extends DbEntity> getTableClass(int idx) throws Exception {
    final Class<? extends DbEntity> table;
    switch(idx){
      case 4:
        table=Table4.class;
        break;
      case 5:
        table=Table5.class;
        break;
      case 6:
        table=Table6.class;
        break;
      case 8:
        table=Table8.class;
        break;
      case 9:
        table=Table9.class;
        break;
      case 10:
        table=Table10.class;
        break;
      case 11:
        table=Table11.class;
        break;
      case 14:
        table=Table14.class;
        break;
      case 15:
        table=Table15.class;
        break;
      case 16:
        table=Table16.class;
        break;
      case 18:
        table=Table18.class;
        break;
      case 23:
        table=Table23.class;
        break;
      case 25:
        table=Table25.class;
        break;
      case 27:
        table=Table27.class;
        break;
      case 28:
        table=Table28.class;
        break;
      // Case order in a switch does not matter, so index 3 is matched like the others.
      case 3:
        table=Table3.class;
        break;
      default:
        table=super.getTableClass(idx);
        break;
    }
    return table;
  }
  
  /**
   * Writes version 2 to the settings; keep this number equal to the one passed to the constructor.
   */
  @Override protected void storeVersion(){
    AuditApp.getSettings().setDbVersion(2);
  }
  
  @Override
  protected InputStream openSchemaStream() {
    return AppContext.getContext().getResources().openRawResource(R.raw.maudit_db);
  }

  @Override
  protected long getStoredVersion() {
    return AuditApp.getSettings().getDbVersion();
  }
}
