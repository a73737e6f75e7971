/*
 * Holds the materials and timings of a penetrant inspection: visible and fluorescent flags, the
 * make, batch and expiry of the penetrant, cleaner and developer, and the penetrant and developer
 * times. Each value is stored and returned unchanged through its setter and getter, and toString
 * joins them into one line. The constructor gives the six make and batch strings an empty value,
 * while the flags, expiry timestamps and times start null.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

public class PenetrantData {
    /**
     * Visible and fluorescent are separate nullable flags, so a record may mark one, both or
     * neither, or leave either unknown as null. Unboxing a null one throws NullPointerException.
     */
    private Boolean visible;
    private Boolean fluorescent;
    private String penetrantMake;
    private String penetrantBatch;
    /**
     * Each of the three materials has a make, batch and expiry triple; only the expiry Timestamp
     * can be null after construction.
     */
    private Timestamp penetrantExpDate;
    private String cleanerMake;
    private String cleanerBatch;
    private Timestamp cleanerExpDate;
    private String developerMake;
    private String developerBatch;
    private Timestamp developerExpDate;
    /**
     * Times are nullable Integer objects with no stated unit. A null means the time was not
     * recorded, and toString shows it as "null".
     */
    private Integer penetrantTime;
    private Integer developerTime;

    public PenetrantData(){
        this.penetrantMake  = "";
        this.penetrantBatch  = "";
        this.cleanerMake  = "";
        this.cleanerBatch  = "";
        this.developerMake  = "";
        this.developerBatch  = "";
    }
    
    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setPenetrantTime(Integer penetrantTime) {
        this.penetrantTime = penetrantTime;
    }

    public void setPenetrantMake(String penetrantMake) {
        this.penetrantMake = penetrantMake;
    }

    public void setPenetrantExpDate(Timestamp penetrantExpDate) {
        this.penetrantExpDate = penetrantExpDate;
    }

    public Boolean getFluorescent() {
        return fluorescent;
    }

    public void setFluorescent(Boolean fluorescent) {
        this.fluorescent = fluorescent;
    }

    public void setDeveloperTime(Integer developerTime) {
        this.developerTime = developerTime;
    }

    public void setPenetrantBatch(String penetrantBatch) {
        this.penetrantBatch = penetrantBatch;
    }

    public void setCleanerExpDate(Timestamp cleanerExpDate) {
        this.cleanerExpDate = cleanerExpDate;
    }

    public String getPenetrantMake() {
        return penetrantMake;
    }

    public void setCleanerMake(String cleanerMake) {
        this.cleanerMake = cleanerMake;
    }

    public void setDeveloperExpDate(Timestamp developerExpDate) {
        this.developerExpDate = developerExpDate;
    }

    public String getPenetrantBatch() {
        return penetrantBatch;
    }

    public void setCleanerBatch(String cleanerBatch) {
        this.cleanerBatch = cleanerBatch;
    }

    public Timestamp getPenetrantExpDate() {
        return penetrantExpDate;
    }

    public void setDeveloperMake(String developerMake) {
        this.developerMake = developerMake;
    }

    public String getCleanerMake() {
        return cleanerMake;
    }

    public void setDeveloperBatch(String developerBatch) {
        this.developerBatch = developerBatch;
    }

    public String getCleanerBatch() {
        return cleanerBatch;
    }

    public Timestamp getCleanerExpDate() {
        return cleanerExpDate;
    }

    public String getDeveloperMake() {
        return developerMake;
    }

    public String getDeveloperBatch() {
        return developerBatch;
    }

    public Timestamp getDeveloperExpDate() {
        return developerExpDate;
    }

    public Integer getPenetrantTime() {
        return penetrantTime;
    }

    public Integer getDeveloperTime() {
        return developerTime;
    }
    
    /**
     * Fields appear in declaration order, each as a leading space, name, colon, value and comma. A
     * fresh instance therefore begins " visible:null, fluorescent:null, penetrantMake:," because
     * the flags are null and the strings empty.
     */
    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append(" visible:" + getVisible() + ",");
        buff.append(" fluorescent:" + getFluorescent() + ",");
        buff.append(" penetrantMake:" + getPenetrantMake() + ",");
        buff.append(" penetrantBatch:" + getPenetrantBatch() + ",");
        buff.append(" penetrantExpDate:" + getPenetrantExpDate() + ",");
        buff.append(" cleanerMake:" + getCleanerMake() + ",");
        buff.append(" cleanerBatch:" + getCleanerBatch() + ",");
        buff.append(" cleanerExpDate:" + getCleanerExpDate() + ",");
        buff.append(" developerMake:" + getDeveloperMake() + ",");
        buff.append(" developerBatch:" + getDeveloperBatch() + ",");
        buff.append(" developerExpDate:" + getDeveloperExpDate() + ",");
        buff.append(" penetrantTime:" + getPenetrantTime() + ",");
        buff.append(" developerTime:" + getDeveloperTime() + ",");
        return buff.toString();
    }

}
