/*
 * Keeps one invoice as a Model record: invoice number, date and value, a product value, the
 * executive and dealer code, a policy number with start and end dates, and the UserProfile of the
 * customer. Each setter stores its field and passes that field's column name to markChanged, while
 * defineColumns declares every column with its Java type. getValue and setField dispatch a column
 * name, in any case, onto these accessors after the base Model class has declined it. Two
 * OrDefault getters give callers a fallback when the policy number or dealer code is null.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.sql.Timestamp;
import java.util.Map;

public class InvoiceRecord extends Model<InvoiceRecord>{

    public InvoiceRecord(){}

    private Long id;
    private Timestamp invoiceDate;
    private String executiveName;
    private String invoiceNo;
    /**
     * Amounts are boxed Doubles, so an unset value is null rather than 0.0.
     */
    private Double invoiceValue;
    private Double invProdValue;
    private String policyNo;
    private Timestamp policyStartDate;
    private Timestamp policyEndDate;
    private String dealerCode;
    /**
     * Held as a UserProfile object, and typed that way in defineColumns, rather than as a bare id.
     */
    private UserProfile customer;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public <V> V getValue(String name) {
        Object ret=super.getValue(name);
        // Base-class values take priority; the eleven branches below are tried only when it
        // returns null.
        if(ret!=null){ return (V)ret;}

        // Matching ignores case, so "INVOICENO" and "invoiceno" both return invoiceNo; unmatched
        // names give null.
        if("id".equalsIgnoreCase(name)){
            ret=this.getId();
        } else if("invoiceDate".equalsIgnoreCase(name)){
            ret=this.getInvoiceDate();
        } else if("executiveName".equalsIgnoreCase(name)){
            ret=this.getExecutiveName();
        } else if("invoiceNo".equalsIgnoreCase(name)){
            ret=this.getInvoiceNo();
        } else if("invoiceValue".equalsIgnoreCase(name)){
            ret=this.getInvoiceValue();
        } else if("invProdValue".equalsIgnoreCase(name)){
            ret=this.getInvProdValue();
        } else if("policyNo".equalsIgnoreCase(name)){
            ret=this.getPolicyNo();
        } else if("policyStartDate".equalsIgnoreCase(name)){
            ret=this.getPolicyStartDate();
        } else if("policyEndDate".equalsIgnoreCase(name)){
            ret=this.getPolicyEndDate();
        } else if("dealerCode".equalsIgnoreCase(name)){
            ret=this.getDealerCode();
        } else if("customer".equalsIgnoreCase(name)){
            ret=this.getCustomer();
        }
        return (V)ret;
    }

    /**
     * Replaces the whole customer reference and marks customer as changed on this record, not any
     * of the profile's own columns.
     */
    public void setCustomer(UserProfile customer) {
        this.customer = customer;
        this.markChanged("customer");
    }

    public void setInvoiceValue(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
        this.markChanged("invoiceValue");
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        this.markChanged("id");
    }

    public void setInvoiceDate(Timestamp invoiceDate) {
        this.invoiceDate = invoiceDate;
        this.markChanged("invoiceDate");
    }

    @Override
    protected void defineColumns(Map<String,Class<?>> colmnsWithTypes){
        // Keys use the same camel-case spelling the setters pass to markChanged; getValue and
        // setField accept any case of them.
        super.defineColumns(colmnsWithTypes);
        colmnsWithTypes.put("id",Long.class);
        colmnsWithTypes.put("invoiceDate",Timestamp.class);
        colmnsWithTypes.put("executiveName",String.class);
        colmnsWithTypes.put("invoiceNo",String.class);
        colmnsWithTypes.put("invoiceValue",Double.class);
        colmnsWithTypes.put("invProdValue",Double.class);
        colmnsWithTypes.put("policyNo",String.class);
        colmnsWithTypes.put("policyStartDate",Timestamp.class);
        colmnsWithTypes.put("policyEndDate",Timestamp.class);
        colmnsWithTypes.put("dealerCode",String.class);
        // The second put for customer overwrites this one, so the registered type is
        // UserProfile.class.
        colmnsWithTypes.put("customer",Object.class);
        colmnsWithTypes.put("customer",UserProfile.class);
    }

    @Override
    public <V> boolean setField(String name, V value){
        // The base class handles the name first; the chain below is reached only when it returns
        // false.
        boolean isProcessed=super.setField(name,value);
        if(!isProcessed){
            if("id".equalsIgnoreCase(name)){
                setId((Long)value);
                isProcessed=true;
            } else 
            if("invoiceDate".equalsIgnoreCase(name)){
                setInvoiceDate((Timestamp)value);
                isProcessed=true;
            } else 
            if("executiveName".equalsIgnoreCase(name)){
                setExecutiveName((String)value);
                isProcessed=true;
            } else 
            if("invoiceNo".equalsIgnoreCase(name)){
                setInvoiceNo((String)value);
                isProcessed=true;
            } else 
            if("invoiceValue".equalsIgnoreCase(name)){
                // Only a Double or null passes this cast; an Integer or BigDecimal value throws
                // ClassCastException rather than being converted.
                setInvoiceValue((Double)value);
                isProcessed=true;
            } else 
            if("invProdValue".equalsIgnoreCase(name)){
                setInvProdValue((Double)value);
                isProcessed=true;
            } else 
            if("policyNo".equalsIgnoreCase(name)){
                setPolicyNo((String)value);
                isProcessed=true;
            } else 
            if("policyStartDate".equalsIgnoreCase(name)){
                // Start and end dates are stored independently; nothing here checks that
                // policyStartDate comes before policyEndDate.
                setPolicyStartDate((Timestamp)value);
                isProcessed=true;
            } else 
            if("policyEndDate".equalsIgnoreCase(name)){
                setPolicyEndDate((Timestamp)value);
                isProcessed=true;
            } else 
            if("dealerCode".equalsIgnoreCase(name)){
                setDealerCode((String)value);
                isProcessed=true;
            } else 
            if("customer".equalsIgnoreCase(name)){
                // A UserProfile instance is expected here; passing a numeric id instead fails the
                // cast.
                setCustomer((UserProfile)value);
                isProcessed=true;
            }
        }
        // False tells the caller the name matched no column here or in the base class.
        return isProcessed;
    }

    public void setInvProdValue(Double invProdValue) {
        this.invProdValue = invProdValue;
        this.markChanged("invProdValue");
    }

    public void setPolicyStartDate(Timestamp policyStartDate) {
        this.policyStartDate = policyStartDate;
        this.markChanged("policyStartDate");
    }

    public void setPolicyEndDate(Timestamp policyEndDate) {
        this.policyEndDate = policyEndDate;
        this.markChanged("policyEndDate");
    }

    public void setExecutiveName(String executiveName) {
        this.executiveName = executiveName;
        this.markChanged("executiveName");
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
        this.markChanged("invoiceNo");
    }

    /**
     * Only null triggers the fallback: getPolicyNoOrDefault("N/A") gives "N/A" when policyNo is
     * null, but an empty string is returned unchanged.
     */
    public String getPolicyNoOrDefault(String defaultValue){
        return this.policyNo!=null?this.policyNo:defaultValue;
    }

    public Timestamp getInvoiceDate(){
        Timestamp ret=this.invoiceDate;
        return ret;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
        this.markChanged("policyNo");
    }

    public String getExecutiveName(){
        return this.executiveName;
    }

    /**
     * Same null-only fallback as getPolicyNoOrDefault, applied to dealerCode.
     */
    public String getDealerCodeOrDefault(String defaultValue){
        return this.dealerCode!=null?this.dealerCode:defaultValue;
    }

    public String getInvoiceNo(){
        return this.invoiceNo;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
        this.markChanged("dealerCode");
    }

    public Double getInvoiceValue(){
        return this.invoiceValue;
    }

    public Double getInvProdValue(){
        return this.invProdValue;
    }

    public String getPolicyNo(){
        return this.policyNo;
    }

    public Timestamp getPolicyStartDate(){
        return this.policyStartDate;
    }

    public Timestamp getPolicyEndDate(){
        return this.policyEndDate;
    }

    public String getDealerCode(){
        return this.dealerCode;
    }

    public UserProfile getCustomer(){
        return this.customer;
    }


    @Override
    public String toString(){
        // The customer entry prints through UserProfile.toString inside brackets; amounts print as
        // Double.toString does, e.g. 1500.0.
        return new StringBuffer()
            .append(" id:"+getId()+",")
            .append(" invoiceDate:"+getInvoiceDate()+",")
            .append(" executiveName:"+getExecutiveName()+",")
            .append(" invoiceNo:"+getInvoiceNo()+",")
            .append(" invoiceValue:"+getInvoiceValue()+",")
            .append(" invProdValue:"+getInvProdValue()+",")
            .append(" policyNo:"+getPolicyNo()+",")
            .append(" policyStartDate:"+getPolicyStartDate()+",")
            .append(" policyEndDate:"+getPolicyEndDate()+",")
            .append(" dealerCode:"+getDealerCode()+",")
            .append(" customer:["+getCustomer()+"],")
            .toString();
    }
}
