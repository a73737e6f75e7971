package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

/**
 * A permission that apps request: its name, description, protection level, group and the feature
 * it belongs to. AppPermission links it to an app. The group is stored in the group_name column,
 * as group is an SQL keyword.
 */
public class FeatureRecord extends Model<FeatureRecord>{

    public FeatureRecord(){}

    private Long id;
    private String name;
    private String description;
    private String protectionLevel;
    private String groupName;
    private String feature;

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
        } else if("description".equalsIgnoreCase(name)){
            ret=this.getDescription();
        } else if("protectionLevel".equalsIgnoreCase(name)){
            ret=this.getProtectionLevel();
        } else if("groupName".equalsIgnoreCase(name)){
            ret=this.getGroupName();
        } else if("feature".equalsIgnoreCase(name)){
            ret=this.getFeature();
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

    public void setDescription(String description) {
        this.description = description;
        this.markChanged("description");
    }

    public void setProtectionLevel(String protectionLevel) {
        this.protectionLevel = protectionLevel;
        this.markChanged("protectionLevel");
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        this.markChanged("groupName");
    }

    public void setFeature(String feature) {
        this.feature = feature;
        this.markChanged("feature");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("name",String.class);
        colmnsWithTypes.put("description",String.class);
        colmnsWithTypes.put("protectionLevel",String.class);
        colmnsWithTypes.put("groupName",String.class);
        colmnsWithTypes.put("feature",String.class);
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
            if("description".equalsIgnoreCase(name)){
                setDescription((String)value);
                isProcessed=true;
            } else 
            if("protectionLevel".equalsIgnoreCase(name)){
                setProtectionLevel((String)value);
                isProcessed=true;
            } else 
            if("groupName".equalsIgnoreCase(name)){
                setGroupName((String)value);
                isProcessed=true;
            } else 
            if("feature".equalsIgnoreCase(name)){
                setFeature((String)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public String getName(){
        return this.name;
    }

    public String getDescription(){
        return this.description;
    }

    public String getProtectionLevel(){
        return this.protectionLevel;
    }

    public String getGroupName(){
        return this.groupName;
    }

    public String getFeature(){
        return this.feature;
    }

    public void setGroup(String group) {
        setGroupName(group);
    }

    public String getGroup(){
        return getGroupName();
    }
    @Override
    public String toString(){
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" name:"+getName()+",")
            .append(" description:"+getDescription()+",")
            .append(" protectionLevel:"+getProtectionLevel()+",")
            .append(" groupName:"+getGroupName()+",")
            .append(" feature:"+getFeature()+",")
            .toString();
    }
}
