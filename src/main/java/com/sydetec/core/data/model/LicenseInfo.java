package com.sydetec.core.data.model;

import com.sydetec.database.Model;
import java.sql.Timestamp;
import java.util.Map;

/**
 * A partner licence: the customer, the purchase (date, company, price, address) and, once the key is validated, its activation and expiry and the amount paid.
 */
public class LicenseInfo extends Model<LicenseInfo>{

    public LicenseInfo(){}

    private Long id;
    private CustomerInfo customer;
    private Timestamp purchaseDate;
    private String company;
    private Double price;
    private String address;
    private Timestamp activationTime;
    private Timestamp expiryTime;
    private Double amount;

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
        } else if("customer".equalsIgnoreCase(name)){
            ret=this.getCustomer();
        } else if("purchaseDate".equalsIgnoreCase(name)){
            ret=this.getPurchaseDate();
        } else if("company".equalsIgnoreCase(name)){
            ret=this.getCompany();
        } else if("price".equalsIgnoreCase(name)){
            ret=this.getPrice();
        } else if("address".equalsIgnoreCase(name)){
            ret=this.getAddress();
        } else if("activationTime".equalsIgnoreCase(name)){
            ret=this.getActivationTime();
        } else if("expiryTime".equalsIgnoreCase(name)){
            ret=this.getExpiryTime();
        } else if("amount".equalsIgnoreCase(name)){
            ret=this.getAmount();
        }
        return (V)ret;
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("customer",CustomerInfo.class);
        colmnsWithTypes.put("purchaseDate",Timestamp.class);
        colmnsWithTypes.put("company",String.class);
        colmnsWithTypes.put("price",Double.class);
        colmnsWithTypes.put("address",String.class);
        colmnsWithTypes.put("activationTime",Timestamp.class);
        colmnsWithTypes.put("expiryTime",Timestamp.class);
        colmnsWithTypes.put("amount",Double.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else if("customer".equalsIgnoreCase(name)){
                setCustomer((CustomerInfo)value);
                isProcessed=true;
            } else if("purchaseDate".equalsIgnoreCase(name)){
                setPurchaseDate((Timestamp)value);
                isProcessed=true;
            } else if("company".equalsIgnoreCase(name)){
                setCompany((String)value);
                isProcessed=true;
            } else if("price".equalsIgnoreCase(name)){
                setPrice((Double)value);
                isProcessed=true;
            } else if("address".equalsIgnoreCase(name)){
                setAddress((String)value);
                isProcessed=true;
            } else if("activationTime".equalsIgnoreCase(name)){
                setActivationTime((Timestamp)value);
                isProcessed=true;
            } else if("expiryTime".equalsIgnoreCase(name)){
                setExpiryTime((Timestamp)value);
                isProcessed=true;
            } else if("amount".equalsIgnoreCase(name)){
                setAmount((Double)value);
                isProcessed=true;
            }
        }
        return isProcessed;
    }

    public void setCustomer(CustomerInfo customer) {
        this.customer = customer;
        this.markChanged("customer");
    }

    public CustomerInfo getCustomer(){
        return this.customer;
    }

    public void setPurchaseDate(Timestamp purchaseDate) {
        this.purchaseDate = purchaseDate;
        this.markChanged("purchaseDate");
    }

    public Timestamp getPurchaseDate(){
        return this.purchaseDate;
    }

    public void setCompany(String company) {
        this.company = company;
        this.markChanged("company");
    }

    public String getCompany(){
        return this.company;
    }

    public void setPrice(Double price) {
        this.price = price;
        this.markChanged("price");
    }

    public Double getPrice(){
        return this.price;
    }

    public void setAddress(String address) {
        this.address = address;
        this.markChanged("address");
    }

    public String getAddress(){
        return this.address;
    }

    public void setActivationTime(Timestamp activationTime) {
        this.activationTime = activationTime;
        this.markChanged("activationTime");
    }

    public Timestamp getActivationTime(){
        return this.activationTime;
    }

    public void setExpiryTime(Timestamp expiryTime) {
        this.expiryTime = expiryTime;
        this.markChanged("expiryTime");
    }

    public Timestamp getExpiryTime(){
        return this.expiryTime;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
        this.markChanged("amount");
    }

    public Double getAmount(){
        return this.amount;
    }
}
