/*
 * Converter used by DaoImpl.insertAll that saves each model of the list in order with one session;
 * an empty list saves nothing.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.Model;

import java.util.List;

public class InsertAll<X extends Model<?>> implements Converter<List<X>, Void> {

   @Override
   public Void convert(DatabaseSession session, List<X> out) {
      // If one save throws, the models after it in the list are not saved.
      for(X model : out){
        model.save(session);
      }
      return null;
   }
   
}
