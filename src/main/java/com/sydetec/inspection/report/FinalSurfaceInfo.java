/*
 * Holds the values of a final surface check as plain mutable properties, each with a matching
 * getter and setter and no checks or derived values. Numbers and the finish flag start at Java's
 * defaults of 0.0 and false. The two text fields start as the empty string, and each of the three
 * Inspector fields starts as a fresh Inspector. A new instance can therefore be read field by
 * field without null checks until a setter is handed null.
 */
package com.sydetec.inspection.report;

/**
 * Final surface check as PriceCodec writes it: temperatures, thickness, reading, the three test
 * signers and references, besides the fields of SurfaceInfo.
 */
public class FinalSurfaceInfo extends SurfaceInfo{

    /**
     * Low and high are set separately, and nothing here keeps the low value at or below the high
     * one, so callers must order them if that matters.
     */
    private double temperatureLow;
    private double temperatureHigh;
    private boolean surfaceFinished;
    private double thickness;
    /**
     * Each of these three starts as its own Inspector. The setters replace the reference outright,
     * so a caller still holding the old object no longer changes this record.
     */
    private Inspector hardnessTests = new Inspector();
    private Inspector roughnessTests = new Inspector();
    private Inspector surfaceTests = new Inspector();
    private double reading;
    private String checkNo = "";
    private String reference = "";

    public double getTemperatureLow() {
        return temperatureLow;
    }

    public void setTemperatureLow(double temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    public double getTemperatureHigh() {
        return temperatureHigh;
    }

    public void setTemperatureHigh(double temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    public boolean getSurfaceFinished() {
        return surfaceFinished;
    }

    public void setSurfaceFinished(boolean surfaceFinished) {
        this.surfaceFinished = surfaceFinished;
    }

    public double getThickness() {
        return thickness;
    }

    public void setThickness(double thickness) {
        this.thickness = thickness;
    }

    public Inspector getHardnessTests() {
        return hardnessTests;
    }

    public void setHardnessTests(Inspector hardnessTests) {
        this.hardnessTests = hardnessTests;
    }

    public Inspector getRoughnessTests() {
        return roughnessTests;
    }

    public void setRoughnessTests(Inspector roughnessTests) {
        this.roughnessTests = roughnessTests;
    }

    public Inspector getSurfaceTests() {
        return surfaceTests;
    }

    public void setSurfaceTests(Inspector surfaceTests) {
        this.surfaceTests = surfaceTests;
    }

    public double getReading() {
        return reading;
    }

    public void setReading(double reading) {
        this.reading = reading;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }


    public String toString(){
        StringBuffer buff = new StringBuffer();
        return buff.toString();
    }

}
