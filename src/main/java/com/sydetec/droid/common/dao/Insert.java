/*
 * Converter used by DaoImpl.insert that persists the given model by calling its save with the
 * session, then returns null.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.Model;

public class Insert<X extends Model<?>> implements Converter<X, Void> {

   @Override
   public Void convert(DatabaseSession session, X out) {
      out.save(session);
      return null;
   }
   
}
