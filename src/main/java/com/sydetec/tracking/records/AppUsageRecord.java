package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

/**
 * A whitelisted app and the time it was whitelisted (epoch milliseconds).
 */
public class AppUsageRecord extends Model<AppUsageRecord>{

    public AppUsageRecord(){}

    private Long id;
    private AppInfo app;
    private Long date;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        if(ret!=null){ return (V)ret;}

        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("app".equalsIgnoreCase(name)){
            ret=this.getApp();
        } else if("date".equalsIgnoreCase(name)){
            ret=this.getDate();
        }
        return (V)ret;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setApp(AppInfo app) {
        this.app = app;
        this.markChanged("app");
    }

    public void setDate(Long date) {
        this.date = date;
        this.markChanged("date");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("app",AppInfo.class);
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
            if("app".equalsIgnoreCase(name)){
                setApp((AppInfo)value);
                isProcessed=true;
            } else 
            if("date".equalsIgnoreCase(name)){
                setDate((Long)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public AppInfo getApp(){
        return this.app;
    }

    public Long getDate(){
        return this.date;
    }

    @Override
    public String toString(){
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" app:["+getApp()+"],")
            .append(" date:"+getDate()+",")
            .toString();
    }
}
