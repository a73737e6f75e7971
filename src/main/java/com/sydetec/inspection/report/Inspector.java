package com.sydetec.inspection.report;

/**
 * A person who signs a report: code, name and signature. The strings start empty, and the setters
 * accept null.
 */
public class Inspector {
    private String code = "";
    private String name = "";
    private String signature = "";


    public Inspector() {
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

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append(" code:"+getCode()+",");
        sb.append(" name:"+getName()+",");
        sb.append(" signature:"+getSignature()+",");
        return sb.toString();
    }
}
