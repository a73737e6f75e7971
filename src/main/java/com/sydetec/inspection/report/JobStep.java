/*
 * Describes one job step with a name, step text, hazard, action and type. Instances are held in
 * the job-steps list of JobSafetyPlan.
 */
package com.sydetec.inspection.report;

public class JobStep {
    /**
     * name is the only field with no default, so it is null until set, while the other four start
     * as empty strings.
     */
    private String name;
    private String step = "";
    private String hazard = "";
    private String action = "";
    private String type = "";


    public JobStep() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getHazard() {
        return hazard;
    }

    public void setHazard(String hazard) {
        this.hazard = hazard;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString(){
        // Example: only step set to "Setup" gives " name:null, step:Setup, hazard:, action:,
        // type:,". Inside JobSafetyPlan's output, these strings are joined with ", ".
        StringBuffer sb = new StringBuffer();
        sb.append(" name:"+getName()+",");
        sb.append(" step:"+getStep()+",");
        sb.append(" hazard:"+getHazard()+",");
        sb.append(" action:"+getAction()+",");
        sb.append(" type:"+getType()+",");
        return sb.toString();
    }
}
