/*
 * Holds the equipment and consumable details of a magnetic particle setup: instrument make and
 * serial, current and method flags, amperage or lifting capacity, technique, ink or powder and
 * paint batches with expiry times, and a field indicator with its description. Values go in and
 * out unchanged through paired setters and getters, and toString renders them all as one line.
 * Text fields start empty, while the flags and expiry timestamps start null.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

public class MagneticParticleData {
    private String instrumentMake;
    private String serialNo;
    /**
     * The flags are Boolean objects, not primitives, so each has three states: true, false, or
     * null when the setup never recorded it. Callers that unbox one in a plain boolean test get a
     * NullPointerException on null.
     */
    private Boolean ac;
    private Boolean dc;
    private Boolean hwdc;
    private Boolean wet;
    private Boolean dry;
    /**
     * Kept as free text, so amperage and lifting capacity share one field with no unit or number
     * parsing.
     */
    private String ampsOrLifingCapacity;
    private String technique;
    private String inkPowderBatchNo;
    /**
     * Expiry times stay null until a setter supplies one. toString prints the Timestamp in its
     * standard year-month-day time form, or "null".
     */
    private Timestamp inkPowderExpiration;
    private String whiteConstantPaintBatchNo;
    private Timestamp whiteConstantPaintExpiration;
    /**
     * Whether an indicator was used is a nullable flag; its description is a separate string that
     * starts empty.
     */
    private Boolean fieldIndicator;
    private String fieldIndicatorDesc;

    public MagneticParticleData(){
        this.instrumentMake = "";
        this.serialNo = "";
        this.ampsOrLifingCapacity = "";
        this.technique = "";
        this.inkPowderBatchNo = "";
        this.whiteConstantPaintBatchNo = "";
        this.fieldIndicatorDesc = "";
    }
    
    
    public String getInstrumentMake() {
        return instrumentMake;
    }

    public void setAc(Boolean ac) {
        this.ac = ac;
    }

    public void setInstrumentMake(String instrumentMake) {
        this.instrumentMake = instrumentMake;
    }

    public void setInkPowderExpiration(Timestamp inkPowderExpiration) {
        this.inkPowderExpiration = inkPowderExpiration;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setDc(Boolean dc) {
        this.dc = dc;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setWhiteConstantPaintExpiration(Timestamp whiteConstantPaintExpiration) {
        this.whiteConstantPaintExpiration = whiteConstantPaintExpiration;
    }

    public Boolean getAc() {
        return ac;
    }

    public void setHwdc(Boolean hwdc) {
        this.hwdc = hwdc;
    }

    public void setAmpsOrLifingCapacity(String ampsOrLifingCapacity) {
        this.ampsOrLifingCapacity = ampsOrLifingCapacity;
    }

    public Boolean getDc() {
        return dc;
    }

    public void setWet(Boolean wet) {
        this.wet = wet;
    }

    public void setTechnique(String technique) {
        this.technique = technique;
    }

    public Boolean getHwdc() {
        return hwdc;
    }

    public void setDry(Boolean dry) {
        this.dry = dry;
    }

    public void setInkPowderBatchNo(String inkPowderBatchNo) {
        this.inkPowderBatchNo = inkPowderBatchNo;
    }

    public Boolean getWet() {
        return wet;
    }

    public void setFieldIndicator(Boolean fieldIndicator) {
        this.fieldIndicator = fieldIndicator;
    }

    public void setWhiteConstantPaintBatchNo(String whiteConstantPaintBatchNo) {
        this.whiteConstantPaintBatchNo = whiteConstantPaintBatchNo;
    }

    public Boolean getDry() {
        return dry;
    }

    public void setFieldIndicatorDesc(String fieldIndicatorDesc) {
        this.fieldIndicatorDesc = fieldIndicatorDesc;
    }

    public String getAmpsOrLifingCapacity() {
        return ampsOrLifingCapacity;
    }

    public String getTechnique() {
        return technique;
    }

    public String getInkPowderBatchNo() {
        return inkPowderBatchNo;
    }

    public Timestamp getInkPowderExpiration() {
        return inkPowderExpiration;
    }

    public String getWhiteConstantPaintBatchNo() {
        return whiteConstantPaintBatchNo;
    }

    public Timestamp getWhiteconstantPaintExpiration() {
        return whiteConstantPaintExpiration;
    }

    public Boolean getFieldIndicator() {
        return fieldIndicator;
    }

    public String getFieldIndicatorDesc() {
        return fieldIndicatorDesc;
    }
    
    /**
     * Every entry, including the last, starts with a space and ends in a comma. A setup with only
     * a serial of "A1" set therefore begins " instrumentMake:, serialNo:A1, ac:null,". Nulls print
     * as the word null because string concatenation converts them that way.
     */
    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append(" instrumentMake:" + getInstrumentMake() + ",");
        buff.append(" serialNo:" + getSerialNo() + ",");
        buff.append(" ac:" + getAc() + ",");
        buff.append(" dc:" + getDc() + ",");
        buff.append(" hwdc:" + getHwdc() + ",");
        buff.append(" wet:" + getWet() + ",");
        buff.append(" dry:" + getDry() + ",");
        buff.append(" ampsOrLifingCapacity:" + getAmpsOrLifingCapacity() + ",");
        buff.append(" technique:" + getTechnique() + ",");
        buff.append(" inkPowderBatchNo:" + getInkPowderBatchNo() + ",");
        buff.append(" inkPowderExpiration:" + getInkPowderExpiration() + ",");
        buff.append(" whiteConstantPaintBatchNo:" + getWhiteConstantPaintBatchNo() + ",");
        buff.append(" whiteconstantPaintExpiration:" + getWhiteconstantPaintExpiration() + ",");
        buff.append(" fieldIndicator:" + getFieldIndicator() + ",");
        buff.append(" fieldIndicatorDesc:" + getFieldIndicatorDesc() + ",");
        return buff.toString();
    }

}
