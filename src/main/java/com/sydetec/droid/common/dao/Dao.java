/*
 * Data access contract over Model objects. Reads take a Query, writes take the model or list
 * itself, and the element type X is inferred from the caller's assignment.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Model;

import java.util.List;

public interface Dao {

   public <X extends Model<?>> X fetchOne(Query query);
   
   public <X extends Model<?>> void insert(X model); 

   public <X extends Model<?>> void insertAll(List<X> out);
     
   public <X extends Model<?>> X fetchFirst(Query query);

   public <X extends Model<?>> void delete(X modelToBeDelete);
   
   public <X extends Model<?>> List<X> fetchList(Query query);
   
   public <X extends Model<?>> void update(X modelToBeUpdate);
   
   public int count(Query query);

}
