package com.sydetec.droid.maudit.reports.tables;

import com.sydetec.core.db.DbEntity;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.QueryUtils;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.util.AppContext;

import java.io.IOException;
import java.io.InputStream;

/**
 * A patch step of maudit.db: runs the schema script again, so a database made by an older
 * version gets the tables and views it lacks (every statement is "create ... if not exists").
 */
abstract class SchemaPatch implements DbEntity {
    @Override
    public void importData(DatabaseSession database) throws IOException {
        InputStream is = AppContext.getContext().getResources().openRawResource(R.raw.maudit_db);
        for (String sql : QueryUtils.readSqlStatements(is, true)) {
            if (sql.trim().length() > 0) {
                database.getDatabase().execSQL(sql);
            }
        }
    }
}
