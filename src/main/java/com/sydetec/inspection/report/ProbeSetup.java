/*
 * Plain holder for the probe and instrument settings of an inspection. Most fields are strings;
 * probe frequency and cable length are Double and couplant is Integer. Unlike JobHeader, no field
 * has a default, so every getter returns null until its setter is called, and toString prints such
 * fields as "null". InspectionReport creates one per report and exposes it through getProbeSetup.
 */
package com.sydetec.inspection.report;

public class ProbeSetup {
    private String  instrumentMake;
    private String  model;
    private String  serialNo;
    /**
     * Boxed types let an unrecorded value stay null. A caller that unboxes getProbeFrequency,
     * getCableLength or getCouplant into a primitive while the field is unset gets a
     * NullPointerException.
     */
    private Double  probeFrequency;
    private String  size;
    private String  degreeType;
    private String  gain;
    private String  range;
    private String  surfaceTransfer;
    private String  referenceBlock; 
    private Double  cableLength;
    private String  standardBlock;
    private Integer couplant;
    private String  limitations;
 
    /**
     * Setters and getters are interleaved rather than grouped by field. Each one only stores or
     * returns its field, with no checks or conversion.
     */
    public void setProbeFrequency(Double probeFrequency) {
        this.probeFrequency = probeFrequency;
    }
    public void setCouplant(Integer couplant) {
        this.couplant = couplant;
    }
    public void setInstrumentMake(String instrumentMake) {
        this.instrumentMake = instrumentMake;
    }
    public String getModel() {
        return model;
    }
    public void setCableLength(Double cableLength) {
        this.cableLength = cableLength;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public String getSerialNo() {
        return serialNo;
    }
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
    public Double getProbeFrequency() {
        return probeFrequency;
    }
    public void setSize(String size) {
        this.size = size;
    }
    public String getSize() {
        return size;
    }
    public void setDegreeType(String degreeType) {
        this.degreeType = degreeType;
    }
    public String getDegreeType() {
        return degreeType;
    }
    public void setGain(String gain) {
        this.gain = gain;
    }
    public String getGain() {
        return gain;
    }
    public void setRange(String range) {
        this.range = range;
    }
    public String getRange() {
        return range;
    }
    public void setSurfaceTransfer(String surfaceTransfer) {
        this.surfaceTransfer = surfaceTransfer;
    }
    public String getSurfaceTransfer() {
        return surfaceTransfer;
    }
    public void setReferenceBlock(String referenceBlock) {
        this.referenceBlock = referenceBlock;
    }
    public String getReferenceBlock() {
        return referenceBlock;
    }
    public void setStandardBlock(String standardBlock) {
        this.standardBlock = standardBlock;
    }
    public Double getCableLength() {
        return cableLength;
    }
    public void setLimitations(String limitations) {
        this.limitations = limitations;
    }
    public String getStandardBlock() {
        return standardBlock;
    }
    public Integer getCouplant() {
        return couplant;
    }
    public String getLimitations() {
        return limitations;
    }
    public String getInstrumentMake() {
        return instrumentMake;
    }
    /**
     * Lists all fourteen fields in declaration order, each followed by a comma. A setup with only
     * model "X" set prints " instrumentMake:null, model:X, serialNo:null, probeFrequency:null,
     * ..." through " limitations:null,".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" instrumentMake:" + getInstrumentMake() + ",");
        sb.append(" model:" + getModel() + ",");
        sb.append(" serialNo:" + getSerialNo() + ",");
        sb.append(" probeFrequency:" + getProbeFrequency() + ","); 
        sb.append(" size:" + getSize() + ",");
        sb.append(" degreeType:" + getDegreeType() + ",");
        sb.append(" gain:" + getGain() + ",");
        sb.append(" range:" + getRange() + ","); 
        sb.append(" surfaceTransfer:" + getSurfaceTransfer() + ",");
        sb.append(" referenceBlock:" + getReferenceBlock() + ",");
        sb.append(" cableLength:" + getCableLength() + ",");
        sb.append(" standardBlock:" + getStandardBlock() + ","); 
        sb.append(" couplant:" + getCouplant() + ",");
        sb.append(" limitations:" + getLimitations() + ","); 
        return sb.toString();
    } 
    
}
