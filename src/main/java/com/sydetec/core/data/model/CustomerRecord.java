package com.sydetec.core.data.model;

import com.sydetec.database.Model;
import com.sydetec.tracking.records.UserProfile;
import java.util.Map;

/**
 * A partner customer: phone, the id the server gave, and the customer details.
 */
public class CustomerRecord extends Model<CustomerRecord>{

    public CustomerRecord(){}

    private Long id;
    private String phone;
    private String customerId;
    private UserProfile details;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        if(ret!=null){ return (V)ret;}

        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("phone".equalsIgnoreCase(name)){
            ret=this.getPhone();
        } else if("customerId".equalsIgnoreCase(name)){
            ret=this.getCustomerId();
        } else if("details".equalsIgnoreCase(name)){
            ret=this.getDetails();
        }
        return (V)ret;
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("phone",String.class);
        colmnsWithTypes.put("customerId",String.class);
        colmnsWithTypes.put("details",UserProfile.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else if("phone".equalsIgnoreCase(name)){
                setPhone((String)value);
                isProcessed=true;
            } else if("customerId".equalsIgnoreCase(name)){
                setCustomerId((String)value);
                isProcessed=true;
            } else if("details".equalsIgnoreCase(name)){
                setDetails((UserProfile)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.markChanged("phone");
    }

    public String getPhone(){
        return this.phone;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        this.markChanged("customerId");
    }

    public String getCustomerId(){
        return this.customerId;
    }

    public void setDetails(UserProfile details) {
        this.details = details;
        this.markChanged("details");
    }

    public UserProfile getDetails(){
        return this.details;
    }
}
