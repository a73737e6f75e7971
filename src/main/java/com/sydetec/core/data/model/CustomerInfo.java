package com.sydetec.core.data.model;

import com.sydetec.database.Model;
import java.util.Map;

/**
 * A partner customer registering a licence: name and e-mail.
 */
public class CustomerInfo extends Model<CustomerInfo>{

    public CustomerInfo(){}

    private Long id;
    private String name;
    private String email;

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
        } else if("name".equalsIgnoreCase(name)){
            ret=this.getName();
        } else if("email".equalsIgnoreCase(name)){
            ret=this.getEmail();
        }
        return (V)ret;
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("name",String.class);
        colmnsWithTypes.put("email",String.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else if("name".equalsIgnoreCase(name)){
                setName((String)value);
                isProcessed=true;
            } else if("email".equalsIgnoreCase(name)){
                setEmail((String)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public void setName(String name) {
        this.name = name;
        this.markChanged("name");
    }

    public String getName(){
        return this.name;
    }

    public void setEmail(String email) {
        this.email = email;
        this.markChanged("email");
    }

    public String getEmail(){
        return this.email;
    }
}
