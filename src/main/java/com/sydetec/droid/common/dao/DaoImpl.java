/*
 * Implements Dao by pairing each method with a Converter from this package and running it through
 * QueryUtils.executeSafely. Fetch results come back as Object-typed values and are cast unchecked
 * to the caller's type X or List of X. Write methods discard the converter's null result. No state
 * is kept between calls, so one instance can serve any number of queries.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Model;
import com.sydetec.database.QueryUtils;

import java.util.List;

public class DaoImpl implements Dao {

   @SuppressWarnings("unchecked")
   @Override
   public <X extends Model<?>> X fetchOne(Query query) {
      return (X)QueryUtils.executeSafely(new GetOne(), query);
   }

   @Override
   public <X extends Model<?>> void insert(X model) {
      QueryUtils.executeSafely(new Insert(), model);
   }

   @Override
   public <X extends Model<?>> void insertAll(List<X> out) {
      QueryUtils.executeSafely(new InsertAll(), out);
   }

   @SuppressWarnings("unchecked")
   @Override
   public <X extends Model<?>> X fetchFirst(Query query) {
      return (X)QueryUtils.executeSafely(new GetFirst(), query);
   }

   @Override
   public <X extends Model<?>> void delete(X model) {
      QueryUtils.executeSafely(new Delete(), model);
   }

   @SuppressWarnings("unchecked")
   @Override
   public <X extends Model<?>> List<X> fetchList(Query query) {
      return (List<X>)QueryUtils.executeSafely(new GetList(), query);
   }

   @Override
   public <X extends Model<?>> void update(X model) {
      QueryUtils.executeSafely(new Update(), model);
   }

   @Override
   public int count(Query query) {
      // The Integer returned for a Count is unboxed to int here.
      return QueryUtils.executeSafely(new Count(), query);
   }
}
