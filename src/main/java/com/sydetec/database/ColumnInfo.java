/*
 * Maps one record property to its SQLite column and converts values both ways. readValue turns a
 * cursor cell into the property's Java type, and toSqlValue turns a property value into the string
 * that EntityStore.save stores. TableInfo builds one per property and chooses the column name and
 * SQL type. For referenced records, readValue asks the session's entity cache first.
 */
package com.sydetec.database;

import android.database.Cursor;

import com.sydetec.util.Instances;

import java.sql.Timestamp;
import java.util.Date;

public class ColumnInfo {
    public final String property;
    public final Class<?> type;
    public final String column;
    public final String sqlType;
    
    ColumnInfo(String property,Class<?> type,String column,String sqlType) {
        this.property = property;
        this.type = type;
        this.column = column;
        this.sqlType = sqlType;
    }
    
    /**
     * The type checks run one after another and do not exclude each other, so the last matching
     * block decides. A type that none of them matches, such as Float, yields null. A reference
     * column yields the cached record, or else a new instance that carries only the id, with no
     * other fields loaded.
     */
    public Object readValue(DatabaseSession session,Cursor c,int offset) {
    	Object out = null;
    	if( Record.class.isAssignableFrom(this.type) ) {
    	    // A NULL column gives a null ref.
    	    final Long ref = c.isNull(offset) ? null : c.getLong(offset);
    	    if( ref == null )
    	        out = ref;
    	    else {
    	        Record<?> rec = session.getCached(Instances.cast(this.type),ref);
    	        if( rec == null ) {
    	            rec = (Record<?>) Instances.newInstanceOf(this.type);
    	            rec.setId(ref);
    	        }
    	        out = rec;
    	    }
    	}
    	
    	if( this.type.equals(Boolean.class) ) {
    	    final Integer v = c.getInt(offset);
    	    // A stored 1 gives true; 0 or any other number gives false.
    	    out = v != null && v == 1;
    	}
    	
    	if( Date.class.isAssignableFrom(this.type) ) {
    	    final Long v = c.isNull(offset) ? null : c.getLong(offset);
    	    // Dates are stored as epoch milliseconds and come back as java.sql.Timestamp, a Date
    	    // subclass; a NULL cell leaves the result null.
    	    if( v != null )
    	        out = new Timestamp(v);
    	}
    	
    	if( this.type.equals(Integer.class) ) {
            out = c.getInt(offset);
        }
    	
    	if( this.type.equals(Long.class) ) {
            out = c.getLong(offset);
        }
    	
        if( this.type.equals(String.class) ) {
            out = c.getString(offset);
        }
    	
        if( this.type.equals(Double.class) ) {
            out = c.getDouble(offset);
        }
        return out;
    }
    
    /**
     * This is the inverse of readValue. A record becomes its id, true and false become "1" and
     * "0", and a Date becomes its millisecond count, so new Date(1500) gives "1500". Null input,
     * or a record without an id, gives null.
     */
    public String toSqlValue(Object val) {
        if( val == null )
            return null;
            
        if( Record.class.isAssignableFrom(this.type) ) {
            val = ((Record<?>)Instances.cast(val)).getId();
            if( val == null )
                return null;
        }
        
        if( val instanceof Boolean ) {
            if( ((Boolean)val).booleanValue() )
                val = new Integer(1);
            else 
                val = new Integer(0);
        }
        
        if( val instanceof Date ) {
            val = ((Date)val).getTime();
        }
        
        return val.toString();
    }
}
