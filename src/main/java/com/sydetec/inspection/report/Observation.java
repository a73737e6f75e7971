/*
 * Records one safety observation with a name, safe action, unsafe action, action taken and type.
 * Instances live in JobSafetyPlan's observations list, and nothing here checks that the safe and
 * unsafe texts are consistent.
 */
package com.sydetec.inspection.report;

public class Observation {
    /**
     * name is the only field without an empty-string default, so a fresh observation has a null
     * name.
     */
    private String name;
    private String safeAction = "";
    private String unsafeAction = "";
    private String actionTaken = "";
    private String type = "";


    public Observation() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSafeAction() {
        return safeAction;
    }

    public void setSafeAction(String safeAction) {
        this.safeAction = safeAction;
    }

    public String getUnsafeAction() {
        return unsafeAction;
    }

    public void setUnsafeAction(String unsafeAction) {
        this.unsafeAction = unsafeAction;
    }

    public String getActionTaken() {
        return actionTaken;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString(){
        // Example: unsafeAction "U1" and actionTaken "A1" give " name:null, safeAction:,
        // unsafeAction:U1, actionTaken:A1, type:,".
        StringBuffer sb = new StringBuffer();
        sb.append(" name:"+getName()+",");
        sb.append(" safeAction:"+getSafeAction()+",");
        sb.append(" unsafeAction:"+getUnsafeAction()+",");
        sb.append(" actionTaken:"+getActionTaken()+",");
        sb.append(" type:"+getType()+",");
        return sb.toString();
    }
}
