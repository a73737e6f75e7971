/*
 * Query descriptor read by the dao converters: a source model, filter conditions and a name, plus
 * paging values changed through chainable setters.
 */
package com.sydetec.droid.common.dao;

import com.sydetec.database.Condition;
import com.sydetec.database.Model;

import java.util.List;

public class Query {
   int offset = 0;
   /**
    * -1 is the limit that reaches listPageWhere when setLimit is never called.
    */
   int limit = -1;
   final Model<? extends Model<?>> source;
   final List<Condition> filters;
   final String name;
   
   public Query(Model<? extends Model<?>> source, List<Condition> filters, String name){
      this.source = source;
      this.filters = filters;
      this.name = name;
   }
   
   /**
    * Both setters return this, so new Query(src, filters, name).setOffset(20).setLimit(10) builds
    * a page query in one expression.
    */
   public Query setOffset(int off){
      offset = off;
      return this;
   }
   
   public Query setLimit(int off){
      limit = off;
      return this;
   }
}
