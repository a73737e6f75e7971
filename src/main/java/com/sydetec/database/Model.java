/*
 * The base for record classes that keep their values in subclass code and persist them through
 * EntityStore and RecordQuery. A subclass describes its properties in defineColumns, which is read
 * once and kept on the first getColumnTypes call. Its setters must call markChanged, because only
 * changed properties are written on save. The query helpers use this instance as the template for
 * RecordQuery, and save and delete wrap the store call with session hooks when the record
 * implements Registry.
 */
package com.sydetec.database;

import com.sydetec.util.Component;
import com.sydetec.util.Instances;
import com.sydetec.util.Registry;
import com.sydetec.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Model<E extends Model<?>> implements Record<E> {
    private LinkedHashMap<String,Class<?>> columnTypes = null;
    protected Set<String> changedFields = new HashSet<String>();
  
    /**
     * Builds a local map and assigns it only after defineColumns returns, so the field is never
     * left half filled if defineColumns throws.
     */
    private final void ensureColumnTypes() {
        if( columnTypes == null ) {
            LinkedHashMap<String,Class<?>> columnTypes = new LinkedHashMap<String,Class<?>>();
            defineColumns(columnTypes);
            this.columnTypes = columnTypes;
        }
    }
    
    /**
     * Counts by loading every matching record and taking the size of the list.
     */
    public int countWhere( DatabaseSession session, List<Condition> conditions ) {
        return new RecordQuery<E>(session, Instances.cast(this),conditions,null).fetchAll().size();
    }
    
    public E load(DatabaseSession session) {
        return loadOrNew(session,false);
    }
    
    public E loadByColumn( DatabaseSession session, String column ) {
        return EntityStore.findByColumn(session,Instances.cast(this),column);
    }
    
    public E loadByColumnWhere( DatabaseSession session, List<Condition> conditions, String column ) {
        return EntityStore.findFirst(session,Instances.cast(this),conditions,column);
    }
    
    /**
     * With orNew true, a miss returns a fresh blank instance of this class, not this object, so
     * values set on this one are not carried over.
     */
    public E loadOrNew(DatabaseSession session,boolean orNew) {
        E rec = Instances.cast(session.getOrLoad(getClass(), getId()));
        return rec == null && orNew == true ? (E) Instances.newInstanceOf(getClass()) : rec;
    }
    
    @Override
    public abstract Long getId();
    
    /**
     * Returns null for every property by default; subclasses override orDefault to expose their
     * values, which EntityStore.save reads through getValue.
     */
    @Override
    public <T> T getValue( String columnName ) {
        return orDefault(columnName, null);
    }
   
    public List<E> listPage(DatabaseSession session, int offset, int count, String orderBy) {
        RecordQuery<E> list = new RecordQuery<E>(session,Instances.cast(this),orderBy);
        list.setRange(offset,count);
        return list.fetchAll();
    }
    
    public List<E> listPageWhere(DatabaseSession session,List<Condition> conditions, int offset, int count, String orderBy) {
        RecordQuery<E> list = new RecordQuery<E>(session,Instances.cast(this), conditions, orderBy);
        list.setRange(offset,count);
        return list.fetchAll();
    }
    
    protected void defineColumns(Map<String, Class<?>> registry) {
    }

    @Override
    public <T> boolean setValue(String fieldName, T value) {
        return setField(fieldName, value);
    }

    /**
     * By default nothing is stored and false is returned; subclasses override this to accept
     * values by name.
     */
    public <V> boolean setField(String fieldName, V value) {
        return false;
    }
    
    public E findSelf(DatabaseSession session) {
        return EntityStore.findById(session,Instances.cast(this));
    }
    
    public <T> T orDefault(String field, T dflt) {
        return dflt;
    }
    
    @Override
    public final LinkedHashMap<String,Class<?>> getColumnTypes() {
        ensureColumnTypes();
        return columnTypes;
    }

    public List<E> listBy(DatabaseSession session, String orderBy) {
        return new RecordQuery<E>(session,Instances.cast(this), orderBy).fetchAll();
    }

    public void deleteWhere(DatabaseSession session, List<Condition> conditions) {
        new RecordQuery<E>(session,Instances.cast(this),conditions,null).delete();
    }
    
    protected final void markChanged(String column) {
        changedFields.add(column);
    }

    /**
     * When no row matches the id, this record is saved and looked up again, so the result is the
     * stored copy, not this instance.
     */
    public E findOrSave(DatabaseSession session) {
        final E self = Instances.cast(this);
        E rec = EntityStore.findById(session, self);
        if( rec == null ) {
            self.save(session);
            rec = EntityStore.findById(session, self);
        }
        return rec;
    }
    
    /**
     * Returns the live set of changed fields, not every defined column.
     */
    @Override
    public Set<String> getColumnNames() {
        return changedFields;
    }

    @Override
    public boolean hasColumn(String field) {
        return changedFields.contains(field);
    }

    public int countAll(DatabaseSession session) {
        return new RecordQuery<E>(session,Instances.cast(this)).fetchAll().size();
    }

    protected void onBeforeSave() {
    }

    public String toDisplayString() {
        final List<String> list = new ArrayList<String>();
        for( String keyName : getKeyNames() ) {
            Object value = getValue(keyName);
            list.add( value == null ? null : value.toString() );
        }
        return StringUtils.join(" ", list);
    }
    
    public List<E> listAll(DatabaseSession session) {
        return new RecordQuery<E>(session,Instances.cast(this)).fetchAll();
    }

    /**
     * Uses "name" when that column is defined, and otherwise "code", even if no "code" column is
     * defined.
     */
    public List<String> getKeyNames() {
        return getColumnTypes().containsKey("name") ? Arrays.asList("name") : Arrays.asList("code");
    }

    public void deleteAll(DatabaseSession session) {
        new RecordQuery<E>(session,Instances.cast(this)).delete();
    }
    
    /**
     * The before-delete hook is registered before the store delete and the after-delete hook once
     * it returns. Records that do not implement Registry get no hooks.
     */
    public void delete(DatabaseSession session) {
        if( this instanceof Registry ) {
            Component beforeDelete = session.beforeDelete();
            if( beforeDelete != null )
                ((Registry)this).register(beforeDelete);
        }
        
        EntityStore.delete( session,getClass(), getId() );
        
        if( this instanceof Registry ) {
            Component afterDelete = session.afterDelete();
            if( afterDelete != null )
                ((Registry)this).register(afterDelete);
        }        
    }

    public void save(DatabaseSession session) {
        // isNew is taken before onBeforeSave runs, while EntityStore.save checks the id again. So
        // an id assigned in onBeforeSave makes the hooks see a new record, yet the store performs
        // an update.
        boolean isNew = getId() == null;
        onBeforeSave();
        if( this instanceof Registry ) {
            Component beforeSave = session.beforeSave(isNew);
            if( beforeSave != null )
                ((Registry)this).register(beforeSave);
        }
        EntityStore.save( session, this );
        if( this instanceof Registry ) {
            Component afterSave = session.afterSave(isNew);
            if( afterSave != null )
                ((Registry)this).register(afterSave);
        }
    }

    /**
     * DatabaseSession.getOrLoad calls this on a prototype that carries only an id, so the row is
     * found by that id.
     */
    @Override
    public E createFor(DatabaseSession session) {
        return findSelf(session);
    }
}
