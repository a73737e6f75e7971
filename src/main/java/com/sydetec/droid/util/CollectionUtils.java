/*
 * Collection helpers: one copies varargs into a new mutable ArrayList, the other adds values to a
 * map whose values are sorted sets.
 */
package com.sydetec.droid.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CollectionUtils {
    public static <T> List<T> toList(T... args) {
        List<T> rv = new ArrayList<T>();
        for(T t : args) {
            rv.add(t);
        }
        return rv;
    }

    public static <K,V> void putIntoMultiMap(Map<K,Set<V>> rv, K id, V val) {
        Set<V> fromList = rv.get(id);
        if(fromList==null) {
            fromList = new TreeSet<V>(); 
            rv.put(id,fromList);
        }
        // A null value still creates the key's empty set, leaving the key present with no entries.
        if(val!=null) {
            fromList.add(val);
        }
    }
}
