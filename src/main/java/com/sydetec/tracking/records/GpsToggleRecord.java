package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

/**
 * A tracked location: when and where the location setting was switched, and whether it was
 * switched on.
 */
public class GpsToggleRecord extends Model<GpsToggleRecord>{

    public GpsToggleRecord(){}

    private Long id;
    private Long date;
    private Double latitude;
    private Double longitude;
    private Boolean onOffFlag;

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
        } else if("date".equalsIgnoreCase(name)){
            ret=this.getDate();
        } else if("latitude".equalsIgnoreCase(name)){
            ret=this.getLatitude();
        } else if("longitude".equalsIgnoreCase(name)){
            ret=this.getLongitude();
        } else if("onOffFlag".equalsIgnoreCase(name)){
            ret=this.getOnOffFlag();
        }
        return (V)ret;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setDate(Long date) {
        this.date = date;
        this.markChanged("date");
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
        this.markChanged("latitude");
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
        this.markChanged("longitude");
    }

    public void setOnOffFlag(Boolean onOffFlag) {
        this.onOffFlag = onOffFlag;
        this.markChanged("onOffFlag");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("date",Long.class);
        colmnsWithTypes.put("latitude",Double.class);
        colmnsWithTypes.put("longitude",Double.class);
        colmnsWithTypes.put("onOffFlag",Boolean.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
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
            if("latitude".equalsIgnoreCase(name)){
                setLatitude((Double)value);
                isProcessed=true;
            } else 
            if("longitude".equalsIgnoreCase(name)){
                setLongitude((Double)value);
                isProcessed=true;
            } else 
            if("onOffFlag".equalsIgnoreCase(name)){
                setOnOffFlag((Boolean)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public Long getDate(){
        return this.date;
    }

    public Double getLatitude(){
        return this.latitude;
    }

    public Double getLongitude(){
        return this.longitude;
    }

    public Boolean getOnOffFlag(){
        return this.onOffFlag;
    }

    @Override
    public String toString(){
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" date:"+getDate()+",")
            .append(" latitude:"+getLatitude()+",")
            .append(" longitude:"+getLongitude()+",")
            .append(" onOffFlag:"+getOnOffFlag()+",")
            .toString();
    }
}
