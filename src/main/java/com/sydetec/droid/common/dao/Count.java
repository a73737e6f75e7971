/*
 * Converter used by DaoImpl.count that returns how many rows of the query's source model match its
 * filters.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;

public class Count implements Converter<Query, Integer> {

   @Override
   public Integer convert(DatabaseSession session, Query in) {
      return in.source.countWhere(session, in.filters);
   }
}
