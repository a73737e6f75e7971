/*
 * Holds a customer's id, code, name and billing address as a mutable bean with a no-argument
 * constructor and getter/setter pairs, plus a one-line text form for logging.
 */
package com.sydetec.inspection.report;

public class Customer {
    private Long id;
    private String code = "";
    private String name = "";
    private String billingAddress = "";


    public Customer() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    @Override
    public String toString(){
        // Each field is appended as " label:value,", so a fresh object gives " id:null, code:,
        // name:, billingAddress:,". The id prints null because it is the only field without an
        // empty-string default.
        StringBuffer sb = new StringBuffer();
        sb.append(" id:"+getId()+",");
        sb.append(" code:"+getCode()+",");
        sb.append(" name:"+getName()+",");
        sb.append(" billingAddress:"+getBillingAddress()+",");
        return sb.toString();
    }
}
