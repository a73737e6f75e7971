/*
 * Converter used by DaoImpl.fetchList that loads one page of source-model rows matching the
 * filters. It passes the query's offset, limit and name to listPageWhere; by default the offset is
 * 0 and the limit is -1.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.Model;

import java.util.List;

public class GetList<X extends Model<?>> implements Converter<Query, List<X>> {

   @Override
   @SuppressWarnings("unchecked")
   public List<X> convert(DatabaseSession session, Query in) {
      return (List<X>)in.source.listPageWhere(session, in.filters, in.offset, in.limit, in.name);
   }
}
