/*
 * Adds surface temperature, condition, procedure number and limitations to ServiceCharges. Each
 * has a plain getter and setter, and toString renders these four as one line.
 */
package com.sydetec.inspection.report;

public class SurfaceInfo  extends ServiceCharges{
    /**
     * A Double object, so the temperature stays null until set and prints as "null"; the three
     * strings start empty from the constructor.
     */
    private Double surfaceTemp;
    private String surfaceCondition;
    private String procedureNo;
    private String limitations;

    public SurfaceInfo(){
        this.surfaceCondition = "";
        this.procedureNo = "";
        this.limitations = "";
    }
    

    public Double getSurfaceTemp() {
        return surfaceTemp;
    }

    public void setSurfaceTemp(Double surfaceTemp) {
        this.surfaceTemp = surfaceTemp;
    }

    public void setSurfaceCondition(String surfaceCondition) {
        this.surfaceCondition = surfaceCondition;
    }

    public String getSurfaceCondition() {
        return surfaceCondition;
    }

    public void setProcedureNo(String procedureNo) {
        this.procedureNo = procedureNo;
    }

    public String getProcedureNo() {
        return procedureNo;
    }

    public void setLimitations(String limitations) {
        this.limitations = limitations;
    }

    public String getLimitations() {
        return limitations;
    }



    /**
     * Only this class's four fields are written, each with a leading space and trailing comma.
     */
    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append(" surfaceTemp:" + getSurfaceTemp() + ",");
        buff.append(" surfaceCondition:" + getSurfaceCondition() + ",");
        buff.append(" procedureNo:" + getProcedureNo() + ",");
        buff.append(" limitations:" + getLimitations() + ",");
        return buff.toString();
    }

}
