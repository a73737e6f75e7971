/*
 * Stores one inbox message as a Model record with a subject, body text, create time and a read
 * flag. Setters assign the field and report the column name to markChanged, matching the keys that
 * defineColumns registers. getValue and setField turn a column name, without regard to case, into
 * getter and setter calls, but defer first to the base Model class. No hook here fills in
 * defaults, so isRead stays null until it is set.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.sql.Timestamp;
import java.util.Map;

public class InboxMessage extends Model<InboxMessage>{

    public InboxMessage(){}

    private Long id;
    private String message;
    private String subject;
    private Timestamp createTime;
    /**
     * Boxed, so null, true and false are three distinct states; nothing in this class maps null to
     * false.
     */
    private Boolean isRead;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        // The base lookup is consulted first; a non-null result from it is returned without
        // reading the fields below.
        if(ret!=null){ return (V)ret;}

        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("message".equalsIgnoreCase(name)){
            ret=this.getMessage();
        } else if("subject".equalsIgnoreCase(name)){
            ret=this.getSubject();
        } else if("createTime".equalsIgnoreCase(name)){
            ret=this.getCreateTime();
        } else if("isRead".equalsIgnoreCase(name)){
            ret=this.getIsRead();
        }
        // Returns null both for an unknown name and for a known column whose field is unset.
        return (V)ret;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
        this.markChanged("isRead");
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
        this.markChanged("createTime");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("message",String.class);
        colmnsWithTypes.put("subject",String.class);
        colmnsWithTypes.put("createTime",Timestamp.class);
        colmnsWithTypes.put("isRead",Boolean.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        // setField returns true once some setter has run, whether in the base class or in a branch
        // below.
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else 
            if("message".equalsIgnoreCase(name)){
                setMessage((String)value);
                isProcessed=true;
            } else 
            if("subject".equalsIgnoreCase(name)){
                setSubject((String)value);
                isProcessed=true;
            } else 
            if("createTime".equalsIgnoreCase(name)){
                setCreateTime((Timestamp)value);
                isProcessed=true;
            } else 
            if("isRead".equalsIgnoreCase(name)){
                // A non-Boolean value, such as the String "true", fails this cast instead of being
                // parsed.
                setIsRead((Boolean)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public void setMessage(String message) {
        this.message = message;
        this.markChanged("message");
    }

    public void setSubject(String subject) {
        this.subject = subject;
        this.markChanged("subject");
    }

    public String getMessage(){
        String ret=this.message;
        return ret;
    }

    public String getSubject(){
        return this.subject;
    }

    public Timestamp getCreateTime(){
        return this.createTime;
    }

    public Boolean getIsRead(){
        return this.isRead;
    }


    @Override
    public String toString(){
        // Builds text such as " id:1, message:null, subject:..., isRead:false," with unset fields
        // printed as null and a trailing comma after the last entry.
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" message:"+getMessage()+",")
            .append(" subject:"+getSubject()+",")
            .append(" createTime:"+getCreateTime()+",")
            .append(" isRead:"+getIsRead()+",")
            .toString();
    }
}
