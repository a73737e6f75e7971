/*
 * Stores a typed name and value pair with a numeric date as a Model record. Setters keep each
 * field and report its column to markChanged, and defineColumns registers the same five columns.
 * getValue(String) and setField look up a column by name, in any case, once the base Model class
 * has left it unhandled. The no-argument getValue() is a separate overload that returns only the
 * value field.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

public class NamedValue extends Model<NamedValue>{

    public NamedValue(){}

    private Long id;
    private Integer type;
    private String name;
    /**
     * The value is always held as a String; this class never parses or converts it according to
     * type.
     */
    private String value;
    /**
     * A Long rather than a Timestamp, and registered as Long.class in defineColumns.
     */
    private Long date;

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Inside this method, name is the parameter, not the field; the field is read through
     * getName().
     */
    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        if(ret!=null){ return (V)ret;}

        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("type".equalsIgnoreCase(name)){
            ret=this.getType();
        } else if("name".equalsIgnoreCase(name)){
            ret=this.getName();
        } else if("value".equalsIgnoreCase(name)){
            // Calls the no-argument overload, which returns the value field, so this does not
            // recurse into getValue(String).
            ret=this.getValue();
        } else if("date".equalsIgnoreCase(name)){
            ret=this.getDate();
        }
        return (V)ret;
    }

    public void setType(Integer type) {
        this.type = type;
        this.markChanged("type");
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("type",Integer.class);
        colmnsWithTypes.put("name",String.class);
        colmnsWithTypes.put("value",String.class);
        colmnsWithTypes.put("date",Long.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else 
            if("type".equalsIgnoreCase(name)){
                setType((Integer)value);
                isProcessed=true;
            } else 
            if("name".equalsIgnoreCase(name)){
                setName((String)value);
                isProcessed=true;
            } else 
            if("value".equalsIgnoreCase(name)){
                // Here value is setField's parameter cast to String; a non-String value throws
                // ClassCastException.
                setValue((String)value);
                isProcessed=true;
            } else 
            if("date".equalsIgnoreCase(name)){
                setDate((Long)value);
                isProcessed=true;
            }
        }
        // False when neither the base class nor any branch recognises the name.
        return isProcessed;
    }

    public void setDate(Long date) {
        this.date = date;
        this.markChanged("date");
    }

    public void setName(String name) {
        this.name = name;
        this.markChanged("name");
    }

    public void setValue(String value) {
        this.value = value;
        this.markChanged("value");
    }

    public Integer getType(){
        Integer ret=this.type;
        return ret;
    }

    public String getName(){
        return this.name;
    }

    public String getValue(){
        return this.value;
    }

    public Long getDate(){
        return this.date;
    }


    @Override
    public String toString(){
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" type:"+getType()+",")
            .append(" name:"+getName()+",")
            .append(" value:"+getValue()+",")
            .append(" date:"+getDate()+",")
            .toString();
    }
}
