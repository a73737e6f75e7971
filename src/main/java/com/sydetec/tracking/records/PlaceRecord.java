package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

/**
 * A stored point of interest: name, type, address and position.
 */
public class PlaceRecord extends Model<PlaceRecord>{

    public PlaceRecord(){}

    private Long id;
    private String name;
    private Integer type;
    private String address;
    private Double latitude;
    private Double longitude;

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
        } else if("name".equalsIgnoreCase(name)){
            ret=this.getName();
        } else if("type".equalsIgnoreCase(name)){
            ret=this.getType();
        } else if("address".equalsIgnoreCase(name)){
            ret=this.getAddress();
        } else if("latitude".equalsIgnoreCase(name)){
            ret=this.getLatitude();
        } else if("longitude".equalsIgnoreCase(name)){
            ret=this.getLongitude();
        }
        return (V)ret;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setName(String name) {
        this.name = name;
        this.markChanged("name");
    }

    public void setType(Integer type) {
        this.type = type;
        this.markChanged("type");
    }

    public void setAddress(String address) {
        this.address = address;
        this.markChanged("address");
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
        this.markChanged("latitude");
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
        this.markChanged("longitude");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("name",String.class);
        colmnsWithTypes.put("type",Integer.class);
        colmnsWithTypes.put("address",String.class);
        colmnsWithTypes.put("latitude",Double.class);
        colmnsWithTypes.put("longitude",Double.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else 
            if("name".equalsIgnoreCase(name)){
                setName((String)value);
                isProcessed=true;
            } else 
            if("type".equalsIgnoreCase(name)){
                setType((Integer)value);
                isProcessed=true;
            } else 
            if("address".equalsIgnoreCase(name)){
                setAddress((String)value);
                isProcessed=true;
            } else 
            if("latitude".equalsIgnoreCase(name)){
                setLatitude((Double)value);
                isProcessed=true;
            } else 
            if("longitude".equalsIgnoreCase(name)){
                setLongitude((Double)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public String getName(){
        return this.name;
    }

    public Integer getType(){
        return this.type;
    }

    public String getAddress(){
        return this.address;
    }

    public Double getLatitude(){
        return this.latitude;
    }

    public Double getLongitude(){
        return this.longitude;
    }

    @Override
    public String toString(){
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" name:"+getName()+",")
            .append(" type:"+getType()+",")
            .append(" address:"+getAddress()+",")
            .append(" latitude:"+getLatitude()+",")
            .append(" longitude:"+getLongitude()+",")
            .toString();
    }
}
