/*
 * Carries one exposure log entry: device and source numbers, the activity, shift start and
 * completion values with their surface values, exposure time, an end-of-day vault survey and two
 * Meter objects. All text fields start as empty strings and the meters start as null. A caller
 * fills the entry through setters and reads it back through getters, and no setter checks or
 * derives anything. toString flattens the whole entry into one line, including each meter's own
 * toString.
 */
package com.sydetec.inspection.report;

public class ExposureLog {
    /**
     * Both meters are held by reference and start null. Nothing here creates them, so
     * getPrimaryMeter and getSecondaryMeter return null until the matching setter runs.
     */
    private Meter primaryMeter;
    private Meter secondaryMeter;
    private String exposureDeviceNo = "";
    private String sourceNo = "";
    private String exposureActivity = "";
    /**
     * The shift values are kept as free text rather than numbers or timestamps, so any formatting
     * or parsing is left to the code that sets and reads them.
     */
    private String shiftBeginning = "";
    private String shiftBeginningSurface = "";
    private String shiftCompletion = "";
    private String shiftCompletionSurface = "";
    private String exposureTimePer = "";
    private String vaultSurveyEndofDay = "";


    public ExposureLog() {
    }

    public String getExposureDeviceNo() {
        return exposureDeviceNo;
    }

    /**
     * Stores the given Meter itself, so later changes to that object show up here and in toString.
     */
    public void setPrimaryMeter(Meter primaryMeter) {
        this.primaryMeter = primaryMeter;
    }

    public void setExposureDeviceNo(String exposureDeviceNo) {
        this.exposureDeviceNo = exposureDeviceNo;
    }

    public String getSourceNo() {
        return sourceNo;
    }

    public void setSecondaryMeter(Meter secondaryMeter) {
        this.secondaryMeter = secondaryMeter;
    }

    public void setSourceNo(String sourceNo) {
        this.sourceNo = sourceNo;
    }

    public String getExposureActivity() {
        return exposureActivity;
    }

    public void setExposureActivity(String exposureActivity) {
        this.exposureActivity = exposureActivity;
    }

    public String getShiftBeginning() {
        return shiftBeginning;
    }

    public void setShiftBeginning(String shiftBeginning) {
        this.shiftBeginning = shiftBeginning;
    }

    public String getShiftBeginningSurface() {
        return shiftBeginningSurface;
    }

    public void setShiftBeginningSurface(String shiftBeginningSurface) {
        this.shiftBeginningSurface = shiftBeginningSurface;
    }

    public String getShiftCompletion() {
        return shiftCompletion;
    }

    public void setShiftCompletion(String shiftCompletion) {
        this.shiftCompletion = shiftCompletion;
    }

    public String getShiftCompletionSurface() {
        return shiftCompletionSurface;
    }

    public void setShiftCompletionSurface(String shiftCompletionSurface) {
        this.shiftCompletionSurface = shiftCompletionSurface;
    }

    public String getExposureTimePer() {
        return exposureTimePer;
    }

    public void setExposureTimePer(String exposureTimePer) {
        this.exposureTimePer = exposureTimePer;
    }

    public String getVaultSurveyEndofDay() {
        return vaultSurveyEndofDay;
    }

    public void setVaultSurveyEndofDay(String vaultSurveyEndofDay) {
        this.vaultSurveyEndofDay = vaultSurveyEndofDay;
    }

    public Meter getPrimaryMeter() {
        return primaryMeter;
    }

    public Meter getSecondaryMeter() {
        return secondaryMeter;
    }

    @Override
    public String toString(){
        // Text fields come first in a fixed order and the two meters come last. An entry with only
        // sourceNo set to "S1" begins " exposureDeviceNo:, sourceNo:S1, exposureActivity:,".
        StringBuffer sb = new StringBuffer();
        sb.append(" exposureDeviceNo:"+getExposureDeviceNo()+",");
        sb.append(" sourceNo:"+getSourceNo()+",");
        sb.append(" exposureActivity:"+getExposureActivity()+",");
        sb.append(" shiftBeginning:"+getShiftBeginning()+",");
        sb.append(" shiftBeginningSurface:"+getShiftBeginningSurface()+",");
        sb.append(" shiftCompletion:"+getShiftCompletion()+",");
        sb.append(" shiftCompletionSurface:"+getShiftCompletionSurface()+",");
        sb.append(" exposureTimePer:"+getExposureTimePer()+",");
        sb.append(" vaultSurveyEndofDay:"+getVaultSurveyEndofDay()+",");
        // Meters are wrapped in square brackets and rendered by Meter.toString. An unset meter
        // prints as " primaryMeter:[null],".
        sb.append(" primaryMeter:["+getPrimaryMeter()+"],");
        sb.append(" secodaryMeter:["+getSecondaryMeter()+"],");
        return sb.toString();
    }
}
