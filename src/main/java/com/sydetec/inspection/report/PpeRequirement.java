/*
 * Records one PPE requirement with a name, PPE text, equipment, permit and type. It is a mutable
 * bean kept in JobSafetyPlan's ppes list.
 */
package com.sydetec.inspection.report;

public class PpeRequirement {
    /**
     * name starts null, while ppe, equipment, permit and type start as empty strings.
     */
    private String name;
    private String ppe = "";
    private String equipment = "";
    private String permit = "";
    private String type = "";


    public PpeRequirement() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPpe() {
        return ppe;
    }

    public void setPpe(String ppe) {
        this.ppe = ppe;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getPermit() {
        return permit;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString(){
        // Example: ppe "P1" and permit "W2" give " name:null, ppe:P1, equipment:, permit:W2,
        // type:,". The type is free text and is not checked against any fixed set.
        StringBuffer sb = new StringBuffer();
        sb.append(" name:"+getName()+",");
        sb.append(" ppe:"+getPpe()+",");
        sb.append(" equipment:"+getEquipment()+",");
        sb.append(" permit:"+getPermit()+",");
        sb.append(" type:"+getType()+",");
        return sb.toString();
    }
}
