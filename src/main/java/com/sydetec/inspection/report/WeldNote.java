/*
 * Holds a weld number, description and remarks, all starting as empty strings, and prints them as
 * " name:value," entries. WeldLog extends it.
 */
package com.sydetec.inspection.report;

public class WeldNote {
    private String weldNo = "";
    private String description = "";
    private String remarks = "";

    public String getWeldNo() {
        return weldNo;
    }

    public void setWeldNo(String weldNo) {
        this.weldNo = weldNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    
    /**
     * For example, weldNo "W7" with the other fields unset prints " weldNo:W7, description:,
     * remarks:,".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" weldNo:" + getWeldNo() + ",");
        sb.append(" description:" + getDescription() + ",");
        sb.append(" remarks:" + getRemarks() + ","); 
        return sb.toString();
    } 
    
}
