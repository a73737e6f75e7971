/*
 * Static helpers that build lists and sets from varargs, and that add a value to a map of
 * collections, creating the per-key collection on first use. listOf and setOf both fill a new
 * collection through addAll. The three addTo...Map methods share one shape and differ only in the
 * collection they create: an insertion-ordered set, a sorted set or a list.
 */
package com.sydetec.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CollectionUtils {

   /** listOf under the name callers use. */
   @SafeVarargs
   public static <T> List<T> asList(T...arr){ return listOf(arr); }

   public static <T> List<T> listOf(T...arr){
      List<T> aret = new ArrayList<T>();
      addAll(aret, arr);
      return aret;
   }

   public static <T> void addAll(Collection<T> alist, T...arr) {
      for(T aelem:arr){
         alist.add(aelem);
      }
   }

   /**
    * A null key or null value returns at once, so the map never gains an entry for it; a duplicate
    * value is kept once in the set.
    */
   public static <K,V> void addToLinkedSetMap(Map<K, Set<V>> oldTableMap, K key, V value) {
      if( key == null ) return;
      if( value == null ) return;
      Set<V> atable = oldTableMap.get(key);
      if( atable == null ) {
         atable = new LinkedHashSet<V>();
         oldTableMap.put(key, atable);
      }
      atable.add(value);
   }

   /**
    * TreeSet orders elements naturally and drops duplicates, so setOf(3, 1, 3) gives [1, 3]; the
    * elements must be mutually Comparable.
    */
   public static <T>  Set<T> setOf(T... arr) {
      Set<T> aret = new TreeSet<T>();
      addAll(aret, arr);
      return aret;
   }

   public static <K,V> void addToSortedSetMap(Map<K, Set<V>> oldTableMap, K key, V value) {
      if( key == null ) return;
      if( value == null ) return;
      Set<V> atable = oldTableMap.get(key);
      if( atable == null ) {
         atable = new TreeSet<V>();
         oldTableMap.put(key, atable);
      }
      atable.add(value);
   }

   /**
    * Unlike the set variants, the list keeps duplicate values in the order they were added.
    */
   public static <K,V> void addToListMap(Map<K, Collection<V>> oldTableMap, K key, V value) {
      if( key == null ) return;
      if( value == null ) return;
      Collection<V> atable = oldTableMap.get(key);
      if( atable == null ) {
         atable = new ArrayList<V>();
         oldTableMap.put(key, atable);
      }
      atable.add(value);
   }
}
