/*
 * A per-session map of records keyed by entity name and id, counting hits and misses for the stats
 * line logged at close. Every operation does nothing unless enabled is true, and get returns null
 * for unregistered classes.
 */
package com.sydetec.database;

import java.util.HashMap;
import java.util.Map;

public class EntityCache {
    private Map<String,Record<?>> entries = new HashMap<String,Record<?>>();
    private int hits;
    private int misses;
    private boolean enabled;
    
    <T extends Record<?>> T get(Class<T> recClass,Long id ) {
        T result = null;
        if( this.enabled && id != null ) {
            final TableInfo info = EntityStore.getMeta(recClass);
            if( info == null )
                return null;
            result = (T) entries.get(info.entityName+':'+id);
            if( result == null )
                ++misses;
            else
                ++hits;
        }
        return result;
    }

    void put(Record<?> rec) {
        if( this.enabled ) {
            final Long id = rec.getId();
            // Records with a null or non-positive id are never cached.
            if( id == null || id <= 0 )
                return;

            final TableInfo info = EntityStore.getMeta(rec.getClass());
            if( info == null )
                return;

            if( info.entityName == null || info.entityName.length() == 0 )
                return;
            
            // Keys look like "Item:42". The first record cached under a key stays, so a later put
            // of another instance with the same key is ignored.
            final String key = info.entityName+":"+id;
            if( !entries.containsKey(key) )
               this.entries.put(key, rec);
        }
    }

    @Override
    public String toString() {
        return "size="+entries.size()+", hit="+hits+", miss="+misses;
    }
    
    public void evict(TableInfo meta, long id) {
        if( this.enabled )
            entries.remove(meta.entityName+":"+id);
    }
}
