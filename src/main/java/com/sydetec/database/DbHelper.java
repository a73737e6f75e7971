/*
 * Connects Android's SQLiteOpenHelper to a session. When the database file is created, onCreate
 * passes the new connection to the owning session's initialize; version upgrades run no code here.
 */
package com.sydetec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbHelper extends SQLiteOpenHelper {
    private final DatabaseSession owner;

    DbHelper(Context context, String dbName, int version, DatabaseSession owner) {
        super(context, dbName, null, version);
        this.owner = owner;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        owner.initialize(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
