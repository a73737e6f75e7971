/*
 * Records a safety inspection checklist as seventeen yes/no items plus one free-text other entry.
 * Every field, including other, starts as null, so an item that was never answered can be told
 * apart from one set to false. Callers set items one at a time, and nothing here requires a
 * complete checklist or derives an overall result. toString prints all eighteen values in
 * declaration order.
 */
package com.sydetec.inspection.report;

public class SafetyInspection {
    /**
     * Items are boxed Boolean rather than boolean. Using a getter result directly in an if or with
     * ! throws NullPointerException when the item was never set, whereas Boolean.TRUE.equals(...)
     * treats unset as not passed.
     */
    private Boolean signs;
    private Boolean tape;
    private Boolean cones;
    private Boolean collimator;
    private Boolean survelliance;
    /**
     * other is the only text item and has no empty-string default, so it prints as other:null
     * until set.
     */
    private String other;
    private Boolean deviceHousing;
    private Boolean safetyPlugs;
    private Boolean lockHousing;
    private Boolean sourceTube;
    private Boolean controlTable;
    private Boolean corrision;
    private Boolean connections;
    private Boolean deviceLocked;
    private Boolean deviceId;
    private Boolean radioactiveLabels;
    private Boolean misconnectCk;
    private Boolean truckAlarm;


    public SafetyInspection() {
    }

    public Boolean getSigns() {
        return signs;
    }

    public void setSigns(Boolean signs) {
        this.signs = signs;
    }

    /**
     * Accepts null or any text, with no trimming or length limit.
     */
    public void setOther(String other) {
        this.other = other;
    }

    public Boolean getTape() {
        return tape;
    }

    public void setTape(Boolean tape) {
        this.tape = tape;
    }

    public Boolean getCones() {
        return cones;
    }

    public void setCones(Boolean cones) {
        this.cones = cones;
    }

    public Boolean getCollimator() {
        return collimator;
    }

    public void setCollimator(Boolean collimator) {
        this.collimator = collimator;
    }

    public Boolean getSurvelliance() {
        return survelliance;
    }

    public void setSurvelliance(Boolean survelliance) {
        this.survelliance = survelliance;
    }

    public String getOther() {
        return other;
    }

    public void setDeviceHousing(Boolean deviceHousing) {
        this.deviceHousing = deviceHousing;
    }

    public Boolean getDeviceHousing() {
        return deviceHousing;
    }

    public void setSafetyPlugs(Boolean safetyPlugs) {
        this.safetyPlugs = safetyPlugs;
    }

    public Boolean getSafetyPlugs() {
        return safetyPlugs;
    }

    public void setLockHousing(Boolean lockHousing) {
        this.lockHousing = lockHousing;
    }

    public Boolean getLockHousing() {
        return lockHousing;
    }

    public void setSourceTube(Boolean sourceTube) {
        this.sourceTube = sourceTube;
    }

    public Boolean getSourceTube() {
        return sourceTube;
    }

    public void setControlTable(Boolean controlTable) {
        this.controlTable = controlTable;
    }

    public Boolean getControlTable() {
        return controlTable;
    }

    public void setCorrision(Boolean corrision) {
        this.corrision = corrision;
    }

    public Boolean getCorrision() {
        return corrision;
    }

    public void setConnections(Boolean connections) {
        this.connections = connections;
    }

    public Boolean getConnections() {
        return connections;
    }

    public void setDeviceLocked(Boolean deviceLocked) {
        this.deviceLocked = deviceLocked;
    }

    public Boolean getDeviceLocked() {
        return deviceLocked;
    }

    public void setDeviceId(Boolean deviceId) {
        this.deviceId = deviceId;
    }

    public Boolean getDeviceId() {
        return deviceId;
    }

    public void setRadioactiveLabels(Boolean radioactiveLabels) {
        this.radioactiveLabels = radioactiveLabels;
    }

    public Boolean getRadioactiveLabels() {
        return radioactiveLabels;
    }

    public void setMisconnectCk(Boolean misconnectCk) {
        this.misconnectCk = misconnectCk;
    }

    public Boolean getMisconnectCk() {
        return misconnectCk;
    }

    public void setTruckAlarm(Boolean truckAlarm) {
        this.truckAlarm = truckAlarm;
    }

    public Boolean getTruckAlarm() {
        return truckAlarm;
    }

    @Override
    public String toString(){
        // Example: with only signs set to true and tape to false, the text starts " signs:true,
        // tape:false, cones:null, collimator:null," and every later item also shows null. No count
        // of passed items is produced.
        StringBuffer sb = new StringBuffer();
        sb.append(" signs:"+getSigns()+",");
        sb.append(" tape:"+getTape()+",");
        sb.append(" cones:"+getCones()+",");
        sb.append(" collimator:"+getCollimator()+",");
        sb.append(" survelliance:"+getSurvelliance()+",");
        sb.append(" other:"+getOther()+",");
        sb.append(" deviceHousing:"+getDeviceHousing()+",");
        sb.append(" safetyPlugs:"+getSafetyPlugs()+",");
        sb.append(" lockHousing:"+getLockHousing()+",");
        sb.append(" sourceTube:"+getSourceTube()+",");
        sb.append(" controlTable:"+getControlTable()+",");
        sb.append(" corrision:"+getCorrision()+",");
        sb.append(" connections:"+getConnections()+",");
        sb.append(" deviceLocked:"+getDeviceLocked()+",");
        sb.append(" deviceId:"+getDeviceId()+",");
        sb.append(" radioactiveLabels:"+getRadioactiveLabels()+",");
        sb.append(" misconnectCk:"+getMisconnectCk()+",");
        sb.append(" truckAlarm:"+getTruckAlarm()+",");
        return sb.toString();
    }
}
