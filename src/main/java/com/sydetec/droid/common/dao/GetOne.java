/*
 * Converter used by DaoImpl.fetchOne that loads one source-model row through loadByColumnWhere,
 * using the query's filters and name; offset and limit are not read.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.Model;

public class GetOne<X extends Model<?>> implements Converter<Query, X> {

   @Override
   @SuppressWarnings("unchecked")
   public X convert(DatabaseSession session, Query in) {
      return (X)in.source.loadByColumnWhere(session, in.filters, in.name); 
   }
}
