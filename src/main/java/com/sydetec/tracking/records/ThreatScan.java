/*
 * Records the outcome of scanning one app as a Model record: a numeric date, a message, a threat
 * flag and the AppInfo scanned. Setters assign the field and pass its column name to markChanged,
 * matching the columns that defineColumns declares. getValue and setField resolve column names, in
 * any case, to those accessors after first trying the base Model class. threat has no default and
 * stays null until it is set.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

public class ThreatScan extends Model<ThreatScan>{

    public ThreatScan(){}

    private Long id;
    /**
     * Kept as a Long and declared Long.class, unlike the Timestamp columns of AppDayUsage.
     */
    private Long date;
    private String scanMessage;
    private Boolean threat;
    private AppInfo app;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        // A non-null base result short-circuits the name switch below.
        if(ret!=null){ return (V)ret;}

        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("date".equalsIgnoreCase(name)){
            ret=this.getDate();
        } else if("scanMessage".equalsIgnoreCase(name)){
            ret=this.getScanMessage();
        } else if("threat".equalsIgnoreCase(name)){
            ret=this.getThreat();
        } else if("app".equalsIgnoreCase(name)){
            ret=this.getApp();
        }
        return (V)ret;
    }

    public void setApp(AppInfo app) {
        this.app = app;
        this.markChanged("app");
    }

    public void setThreat(Boolean threat) {
        this.threat = threat;
        this.markChanged("threat");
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
        colmnsWithTypes.put("date",Long.class);
        colmnsWithTypes.put("scanMessage",String.class);
        colmnsWithTypes.put("threat",Boolean.class);
        // Overwritten by the next put for the same key, leaving app typed as AppInfo.class.
        colmnsWithTypes.put("app",Object.class);
        colmnsWithTypes.put("app",AppInfo.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        // The switch runs only when the base class reports that it did not take the name.
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else 
            if("date".equalsIgnoreCase(name)){
                setDate((Long)value);
                isProcessed=true;
            } else 
            if("scanMessage".equalsIgnoreCase(name)){
                setScanMessage((String)value);
                isProcessed=true;
            } else 
            if("threat".equalsIgnoreCase(name)){
                // Casts without conversion, so only a Boolean or null is accepted for threat.
                setThreat((Boolean)value);
                isProcessed=true;
            } else 
            if("app".equalsIgnoreCase(name)){
                setApp((AppInfo)value);
                isProcessed=true;
            }
        }
        // True once a setter has stored the value, false for unknown names.
        return isProcessed;
    }

    public void setDate(Long date) {
        this.date = date;
        this.markChanged("date");
    }

    public void setScanMessage(String scanMessage) {
        this.scanMessage = scanMessage;
        this.markChanged("scanMessage");
    }

    public Long getDate(){
        Long ret=this.date;
        return ret;
    }

    public String getScanMessage(){
        return this.scanMessage;
    }

    public Boolean getThreat(){
        return this.threat;
    }

    public AppInfo getApp(){
        return this.app;
    }


    @Override
    public String toString(){
        // Output looks like " id:3, date:..., threat:true, app:[...]," with the AppInfo text
        // inside brackets.
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" date:"+getDate()+",")
            .append(" scanMessage:"+getScanMessage()+",")
            .append(" threat:"+getThreat()+",")
            .append(" app:["+getApp()+"],")
            .toString();
    }
}
