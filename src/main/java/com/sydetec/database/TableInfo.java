/*
 * Derives table and column metadata for a record class from a prototype instance's getColumnTypes,
 * and indexes each ColumnInfo both by property name and by column name.
 */
package com.sydetec.database;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sydetec.util.Instances;

public class TableInfo {
    public final String tableName;
    public final String entityName;
    public final LinkedHashMap<String,ColumnInfo> columnsByProperty = new LinkedHashMap<String,ColumnInfo>();
    public final LinkedHashMap<String,ColumnInfo> columnsByColumn = new LinkedHashMap<String,ColumnInfo>();
    
    /**
     * The class must be one that Instances can instantiate, because a prototype is created to read
     * its column types. For example, entity "OrderLine" gives table "order_line".
     */
    public TableInfo(String entityName,Class<? extends Record<?>> clazz) {
    	final Record<?> prototype = Instances.newInstanceOf(clazz);
    	this.tableName = QueryUtils.toSnakeCase(entityName);
    	this.entityName = entityName;
    	for( Map.Entry<String, Class<?>> e : prototype.getColumnTypes().entrySet() ) {
    		final String property = e.getKey();
    		final String column = QueryUtils.toSnakeCase(property);
    		final String actualColumn;
    		final String sqlType;
    		final Class<?> columnClass = e.getValue();
            // A reference to another record becomes an integer id column, so property "parentItem"
            // becomes "parent_item_id".
            if( Record.class.isAssignableFrom(columnClass) ) {
                actualColumn = column+"_id"; 
                sqlType = "integer";
            } else {
                actualColumn = column;
                // Booleans and dates are stored as integers, matching ColumnInfo's 1/0 and
                // epoch-millisecond encodings; Double maps to real and every other type to text.
                if( columnClass.equals(Long.class) || columnClass.equals(Integer.class) || columnClass.equals(Boolean.class) )
                    sqlType = "integer";
                else if( columnClass.equals(Double.class) )
                    sqlType = "real";
                else if( Date.class.isAssignableFrom(columnClass) )
                    sqlType = "integer";
                else
                    sqlType = "text";
            }
            
            final ColumnInfo cinfo = new ColumnInfo(property,columnClass,actualColumn,sqlType);
            this.columnsByProperty.put(property,cinfo);
            this.columnsByColumn.put(actualColumn, cinfo);
        }
    }
}
