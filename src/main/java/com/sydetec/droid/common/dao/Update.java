/*
 * Converter used by DaoImpl.update; its convert calls deleteAll on the given model with the
 * session and returns null.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.Model;

public class Update<X extends Model<?>> implements Converter<X, Void> {

   @Override
   public Void convert(DatabaseSession session, X out) {
      out.deleteAll(session);
      return null;
   }
   
}
