/*
 * Records that an app holds a given permission, as a Model record linking an AppInfo to a
 * FeatureRecord with a create date and a synced flag. Setters store a value and give its column
 * name to markChanged; defineColumns registers the same names and types. getValue and setField
 * resolve a column name, in any case, to the matching getter or setter only when the base Model
 * class leaves it unhandled. onBeforeSave sets a null synced flag to false before handing on to
 * the base hook.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.sql.Timestamp;
import java.util.Map;

public class AppPermission extends Model<AppPermission>{

    public AppPermission(){}

    private Long id;
    private Boolean synced;
    private Timestamp createDate;
    /**
     * Both permission and app are held as objects, not ids; defineColumns types them as
     * FeatureRecord and AppInfo.
     */
    private FeatureRecord permission;
    private AppInfo app;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        // Returns early on any non-null base value; an unknown name falls through every branch and
        // yields null.
        if(ret!=null){ return (V)ret;}

        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("synced".equalsIgnoreCase(name)){
            ret=this.getSynced();
        } else if("createDate".equalsIgnoreCase(name)){
            ret=this.getCreateDate();
        } else if("permission".equalsIgnoreCase(name)){
            ret=this.getPermission();
        } else if("app".equalsIgnoreCase(name)){
            ret=this.getApp();
        }
        return (V)ret;
    }

    public void setApp(AppInfo app) {
        this.app = app;
        this.markChanged("app");
    }

    public void setPermission(FeatureRecord permission) {
        this.permission = permission;
        this.markChanged("permission");
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
        this.markChanged("synced");
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
        this.markChanged("createDate");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("synced",Boolean.class);
        colmnsWithTypes.put("createDate",Timestamp.class);
        // These Object.class entries are replaced by the later puts for the same keys, leaving app
        // as AppInfo.class and permission as FeatureRecord.class.
        colmnsWithTypes.put("permission",Object.class);
        colmnsWithTypes.put("app",Object.class);
        colmnsWithTypes.put("app",AppInfo.class);
        colmnsWithTypes.put("permission",FeatureRecord.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        // Only names the base class rejects reach the switch; each branch casts, so a value of the
        // wrong type throws ClassCastException.
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else 
            if("synced".equalsIgnoreCase(name)){
                setSynced((Boolean)value);
                isProcessed=true;
            } else 
            if("createDate".equalsIgnoreCase(name)){
                setCreateDate((Timestamp)value);
                isProcessed=true;
            } else 
            if("permission".equalsIgnoreCase(name)){
                setPermission((FeatureRecord)value);
                isProcessed=true;
            } else 
            if("app".equalsIgnoreCase(name)){
                setApp((AppInfo)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    @Override
    protected void onBeforeSave(){
        // Unlike AppDayUsage, the default is applied before super.onBeforeSave, so the base hook
        // already sees synced as false rather than null.
        if(this.synced==null){
            this.setSynced(false);
        }
        super.onBeforeSave();
    }

    public Boolean getSynced(){
        Boolean ret=this.synced;
        return ret;
    }

    public Timestamp getCreateDate(){
        return this.createDate;
    }

    public FeatureRecord getPermission(){
        return this.permission;
    }

    public AppInfo getApp(){
        return this.app;
    }


    @Override
    public String toString(){
        // Nested records print through their own toString inside brackets, and every entry, the
        // last one included, ends with a comma.
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" synced:"+getSynced()+",")
            .append(" createDate:"+getCreateDate()+",")
            .append(" permission:["+getPermission()+"],")
            .append(" app:["+getApp()+"],")
            .toString();
    }
}
