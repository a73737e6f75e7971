/*
 * Keeps static table metadata per record class and performs lookups, deletes and writes through a
 * session. register must run for a class before delete or save use it, because both use the
 * metadata directly. save writes only the properties the record reports through hasColumn, then
 * caches the record. delete evicts the record from the cache before deleting the row.
 */
package com.sydetec.database;

import android.content.ContentValues;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityStore {
    private static Map<Class<? extends Record<?>>,TableInfo> metaByClass = new HashMap<Class<? extends Record<?>>,TableInfo>();
    private static Map<String,Class<? extends Record<?>>> classByTable = new HashMap<String,Class<? extends Record<?>>>();
    
    public static <T extends Record<?>>T findByColumn(DatabaseSession session, T rec, String column) {
        return findFirst(session,rec,null,column);
    }

    public static <T extends Record<?>>T findFirst(DatabaseSession session,T rec,List<Condition> conditions,String column) {
        RecordQuery<T> query = new RecordQuery<T>(session,rec,conditions,column);
        // The range 0 to 1 limits the fetch to the first row.
        query.setRange(0,1);
        List<T> result = query.fetchAll();
        return result == null || result.size() == 0 ? null : result.get(0);
    }

    public static <T extends Record<?>>T findById(DatabaseSession session,T rec) {
        return findByColumn(session, rec,"id");
    }
    
    public static <T extends Record<?>>TableInfo getMeta(Class<T> clazz) {
        return metaByClass.get(clazz);
    }

    /**
     * Idempotent per class: a second call for a class already registered is ignored, even with a
     * different entity name.
     */
    public static <T extends Record<?>>void register(String entityName, Class<T> recClazz) {
        TableInfo info = metaByClass.get(recClazz);
        if( info == null ) {
            info = new TableInfo(entityName,recClazz);
            metaByClass.put(recClazz,info);
            classByTable.put(entityName,recClazz);
        }
    }
    
    public static <T extends Record<?>>void delete(DatabaseSession session, Class<T> recClass, long id) {
        TableInfo info = EntityStore.getMeta(recClass);
        session.evictCache(info,id);
        session.getDatabase().delete(info.tableName, "id = "+id, null); 
    }
    
    public static <T extends Record<?>>void save(DatabaseSession session, T rec) {
        final Long id = rec.getId(); 
        // Insert or update is decided only by a null id, so a record the caller has already given
        // an id is updated, not inserted.
        final boolean isInsert = id == null;
        if( isInsert ) {
          // new records take their id from the session
          rec.setId(session.getVersion());
        }
        
        final ContentValues values = new ContentValues();
        final TableInfo info = EntityStore.getMeta(rec.getClass());
        // Iterates in the order defineColumns declared. Each value goes in as the string from
        // toSqlValue, and null stays null.
        for( ColumnInfo column : info.columnsByProperty.values() ) {
        	final String property = column.property;
            // For a Model this is true only for properties passed to markChanged. Unchanged fields
            // are left out of an insert and keep their stored values on an update.
            if( rec.hasColumn(property) ) {
	            final Object fieldValue = rec.getValue(property);
	            final String value = column.toSqlValue(fieldValue);
	            values.put(column.column, value);
            }
        }

        if( isInsert ) {
            session.getDatabase().insert(info.tableName,null, values);
            System.out.println("insert id = " + id);
        } else {
            session.getDatabase().update(info.tableName,values,"id = "+id,null);
            System.out.println("update id = " + id);
        }

        session.cacheEntity(rec);
    }
}
