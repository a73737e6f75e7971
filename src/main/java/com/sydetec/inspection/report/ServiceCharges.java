/*
 * Holds a service's charge details: hours, mileage, a per diem flag, estimated cost, material and
 * remarks, plus three Inspector entries for technician, assistant and customer representative.
 * Strings start empty and the Inspector fields start as new Inspector objects, while the numeric
 * and flag fields start null. toString nests each Inspector's own toString inside brackets.
 */
package com.sydetec.inspection.report;

public class ServiceCharges {
    /**
     * Boxed Double and Boolean let an unset value stay null. Unboxing getTotalHours, getMileage,
     * getEstimatedCost or getPerDiem into a primitive before a setter runs throws a
     * NullPointerException.
     */
    private Double totalHours;
    private Double mileage;
    private Boolean perDiem;
    private Double estimatedCost;
    private String material = "";
    private String remarks = "";
    /**
     * The getters return these Inspector objects themselves, so editing one through getTechnician
     * changes this record. The setters replace the reference outright and accept null.
     */
    private Inspector technician = new Inspector();
    private Inspector assistant = new Inspector();
    private Inspector customerRepresentative = new Inspector();

    public void setTechnician(Inspector technician) {
        this.technician = technician;
    }
    public void setPerDiem(Boolean perDiem) {
        this.perDiem = perDiem;
    }
    public void setAssistant(Inspector assistant) {
        this.assistant = assistant;
    }
    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }
    public void setCustomerRepresentative(Inspector customerRepresentative) {
        this.customerRepresentative = customerRepresentative;
    }
    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }
    public void setEstimatedCost(Double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }
    public void setMaterial(String material) {
        this.material = material;
    }
    public Double getTotalHours() {
        return totalHours;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public Double getMileage() {
        return mileage;
    }
    public String getMaterial() {
        return material;
    }
    public String getRemarks() {
        return remarks;
    }
    public Boolean getPerDiem() {
        return perDiem;
    }
    public Double getEstimatedCost() {
        return estimatedCost;
    }
    public Inspector getTechnician() {
        return technician;
    }
    public Inspector getAssistant() {
        return assistant;
    }
    public Inspector getCustomerRepresentative() {
        return customerRepresentative;
    }
     
    /**
     * On a fresh instance this prints " totalHours:null, mileage:null, material:, remarks:,
     * perdiem:null," and so on, with each Inspector rendered by its own toString between brackets.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" totalHours:" + getTotalHours() + ",");
        sb.append(" mileage:" + getMileage() + ",");
        sb.append(" material:" + getMaterial() + ","); 
        sb.append(" remarks:" + getRemarks() + ",");
        sb.append(" perdiem:" + getPerDiem() + ",");
        sb.append(" estimatedCast:" + getEstimatedCost() + ",");
        sb.append(" technician:[" + getTechnician() + "],");
        sb.append(" assistant:[" + getAssistant() + "],");
        sb.append(" customerRepresentative:[" + getCustomerRepresentative() + "],"); 
        return sb.toString();
    } 
    
}
