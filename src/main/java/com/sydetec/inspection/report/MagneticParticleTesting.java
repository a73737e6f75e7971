/*
 * Extends the magnetic particle equipment record with the details of one test run. Every added
 * property is a plain field behind a getter and setter pair, with no validation or coupling
 * between fields. Text starts as the empty string and flags as false.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

/**
 * The test as TaggedCodec writes it: operator, yoke and method flags, readings, dates and result,
 * besides the equipment fields of MagneticParticleData. The dates stay null until set.
 */
public class MagneticParticleTesting extends MagneticParticleData {

    private String operator = "";
    private String procedureRef = "";
    /**
     * Unlike the Boolean flags inherited from MagneticParticleData, these are primitive booleans.
     * An unset yoke, coil or method flag reads as false and cannot be told apart from an explicit
     * false.
     */
    private boolean acYoke;
    private boolean prodYoke;
    private boolean coil;
    /**
     * wetMethod and dryMethod are independent fields, so both or neither may be true. They are
     * also separate from the inherited wet and dry flags, which setting these does not touch.
     */
    private boolean wetMethod;
    private boolean dryMethod;
    /**
     * Current and field strength are kept as strings, so any units or formatting the caller writes
     * are stored as given.
     */
    private String currentAmps = "";
    private String fieldStrength = "";
    private Timestamp inspectionDate;
    private String surfaceStatus = "";
    private Timestamp completionDate;
    /**
     * A primitive false here is the same whether the test was rejected or the result was never
     * set.
     */
    private boolean accepted;
    private String remarks = "";

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getProcedureRef() {
        return procedureRef;
    }

    public void setProcedureRef(String procedureRef) {
        this.procedureRef = procedureRef;
    }

    public boolean getAcYoke() {
        return acYoke;
    }

    public void setAcYoke(boolean acYoke) {
        this.acYoke = acYoke;
    }

    public boolean getProdYoke() {
        return prodYoke;
    }

    public void setProdYoke(boolean prodYoke) {
        this.prodYoke = prodYoke;
    }

    public boolean getCoil() {
        return coil;
    }

    public void setCoil(boolean coil) {
        this.coil = coil;
    }

    public boolean getWetMethod() {
        return wetMethod;
    }

    public void setWetMethod(boolean wetMethod) {
        this.wetMethod = wetMethod;
    }

    public boolean getDryMethod() {
        return dryMethod;
    }

    public void setDryMethod(boolean dryMethod) {
        this.dryMethod = dryMethod;
    }

    public String getCurrentAmps() {
        return currentAmps;
    }

    public void setCurrentAmps(String currentAmps) {
        this.currentAmps = currentAmps;
    }

    public String getFieldStrength() {
        return fieldStrength;
    }

    public void setFieldStrength(String fieldStrength) {
        this.fieldStrength = fieldStrength;
    }

    public Timestamp getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(Timestamp inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getSurfaceStatus() {
        return surfaceStatus;
    }

    public void setSurfaceStatus(String surfaceStatus) {
        this.surfaceStatus = surfaceStatus;
    }

    public Timestamp getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(Timestamp completionDate) {
        this.completionDate = completionDate;
    }

    public boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    public String toString(){
        StringBuffer buff = new StringBuffer();
        return buff.toString();
    }

}
