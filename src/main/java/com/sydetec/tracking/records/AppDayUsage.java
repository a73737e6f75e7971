/*
 * Holds one app's usage span on a given day as a Model record: a start and end Timestamp, a day
 * id, the AppInfo it belongs to and a synced flag. Each setter stores its value and passes that
 * column's name to markChanged, and defineColumns lists the same names with their types. getValue
 * and setField map a column name, in any case, onto the getters and setters, but only after the
 * base Model class has had its turn. Before a save, a null synced flag becomes false.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.sql.Timestamp;
import java.util.Map;

public class AppDayUsage extends Model<AppDayUsage>{

    public AppDayUsage(){}

    /**
     * No field here gets a default except synced, which onBeforeSave sets to false when it is
     * null.
     */
    private Long id;
    private Boolean synced;
    private Timestamp startTime;
    private Timestamp endTime;
    private Integer dayId;
    private AppInfo app;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public <V> V getValue(String name) {
        // A non-null value from the base class wins, so the name switch below runs only when
        // Model.getValue returns null for this name.
        Object ret=super.getValue(name);
        if(ret!=null){ return (V)ret;}

        // Names match without regard to case, so "STARTTIME" reads startTime; a name that matches
        // no branch leaves ret null.
        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("synced".equalsIgnoreCase(name)){
            ret=this.getSynced();
        } else if("startTime".equalsIgnoreCase(name)){
            ret=this.getStartTime();
        } else if("endTime".equalsIgnoreCase(name)){
            ret=this.getEndTime();
        } else if("dayId".equalsIgnoreCase(name)){
            ret=this.getDayId();
        } else if("app".equalsIgnoreCase(name)){
            ret=this.getApp();
        }
        // The cast is unchecked, so asking for the wrong V fails with ClassCastException where the
        // caller uses the result, not here.
        return (V)ret;
    }

    public void setApp(AppInfo app) {
        this.app = app;
        this.markChanged("app");
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
        this.markChanged("synced");
    }

    public void setDayId(Integer dayId) {
        this.dayId = dayId;
        this.markChanged("dayId");
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
        this.markChanged("startTime");
    }

    /**
     * Each key here is the same string the setters pass to markChanged.
     */
    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("synced",Boolean.class);
        colmnsWithTypes.put("startTime",Timestamp.class);
        colmnsWithTypes.put("endTime",Timestamp.class);
        colmnsWithTypes.put("dayId",Integer.class);
        // Map.put replaces the earlier entry for the same key, so app ends up typed as
        // AppInfo.class.
        colmnsWithTypes.put("app",Object.class);
        colmnsWithTypes.put("app",AppInfo.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        // The base class gets the first chance to take the field; the switch runs only if it
        // reports false.
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                // A value of the wrong type throws ClassCastException here; null passes the cast
                // and clears the field.
                setId((Long)value);
                isProcessed=true;
            } else 
            if("synced".equalsIgnoreCase(name)){
                setSynced((Boolean)value);
                isProcessed=true;
            } else 
            if("startTime".equalsIgnoreCase(name)){
                setStartTime((Timestamp)value);
                isProcessed=true;
            } else 
            if("endTime".equalsIgnoreCase(name)){
                setEndTime((Timestamp)value);
                isProcessed=true;
            } else 
            if("dayId".equalsIgnoreCase(name)){
                setDayId((Integer)value);
                isProcessed=true;
            } else 
            if("app".equalsIgnoreCase(name)){
                setApp((AppInfo)value);
                isProcessed=true;
            }
        }
        // Stays false for a name that neither the base class nor this switch recognises.
        return isProcessed;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
        this.markChanged("endTime");
    }

    @Override
    protected void onBeforeSave(){
        // The base hook runs before the default below, so it can still see synced as null.
        super.onBeforeSave();
        if(this.getSynced()==null){
            this.setSynced(false);
        }
    }

    public Boolean getSynced(){
        Boolean ret=this.synced;
        return ret;
    }

    public Timestamp getStartTime(){
        return this.startTime;
    }

    public Timestamp getEndTime(){
        return this.endTime;
    }

    public Integer getDayId(){
        return this.dayId;
    }

    public AppInfo getApp(){
        return this.app;
    }


    @Override
    public String toString(){
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" synced:"+getSynced()+",")
            .append(" startTime:"+getStartTime()+",")
            .append(" endTime:"+getEndTime()+",")
            .append(" dayId:"+getDayId()+",")
            .append(" app:["+getApp()+"],")
            .toString();
    }
}
