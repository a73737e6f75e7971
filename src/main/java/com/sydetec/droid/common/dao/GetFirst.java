/*
 * Converter used by DaoImpl.fetchFirst that calls findOrSave on the query's source model with the
 * session; filters, offset, limit and name are not read.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.Model;

public class GetFirst<X extends Model<?>> implements Converter<Query, X> {

   @Override
   @SuppressWarnings("unchecked")
   public X convert(DatabaseSession session, Query in) {
      return (X)in.source.findOrSave(session);
   }
}
