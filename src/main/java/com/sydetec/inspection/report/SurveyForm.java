package com.sydetec.inspection.report;

import java.sql.Timestamp;

/**
 * Radiation survey form. The strings start empty; the survey date and the nested records stay
 * null until set. ProfileCodec needs the survey date to write the form.
 */
public class SurveyForm {
    private String surveyNo = "";
    private String surveyClass = "";
    private String packingGroup = "";
    private String curies = "";
    private String customerCode = "";
    private String usa = "";
    private String gbq = "";
    private String sheetType = "";
    private String jobLocation = "";
    private String jobDesc = "";
    private String transportIndex = "";
    private Timestamp surveyDate;
    private String radioactiveYellow = "";
    private String exposureMethod = "";
    private MeterReading instruct;
    private MeterReading rad;
    private MeterReading trainee;
    private ExposureLog exposure;
    private SafetyInspection inspection;


    public SurveyForm() {
    }

    public String getSurveyNo() {
        return surveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        this.surveyNo = surveyNo;
    }

    public String getSurveyClass() {
        return surveyClass;
    }

    public void setSurveyClass(String surveyClass) {
        this.surveyClass = surveyClass;
    }

    public String getPackingGroup() {
        return packingGroup;
    }

    public void setPackingGroup(String packingGroup) {
        this.packingGroup = packingGroup;
    }

    public String getCuries() {
        return curies;
    }

    public void setCuries(String curies) {
        this.curies = curies;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getUsa() {
        return usa;
    }

    public void setUsa(String usa) {
        this.usa = usa;
    }

    public String getGbq() {
        return gbq;
    }

    public void setGbq(String gbq) {
        this.gbq = gbq;
    }

    public String getSheetType() {
        return sheetType;
    }

    public void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public String getTransportIndex() {
        return transportIndex;
    }

    public void setTransportIndex(String transportIndex) {
        this.transportIndex = transportIndex;
    }

    public Timestamp getSurveyDate() {
        return surveyDate;
    }

    public void setSurveyDate(Timestamp surveyDate) {
        this.surveyDate = surveyDate;
    }

    public String getRadioactiveYellow() {
        return radioactiveYellow;
    }

    public void setRadioactiveYellow(String radioactiveYellow) {
        this.radioactiveYellow = radioactiveYellow;
    }

    public String getExposureMethod() {
        return exposureMethod;
    }

    public void setExposureMethod(String exposureMethod) {
        this.exposureMethod = exposureMethod;
    }

    public MeterReading getInstruct() {
        return instruct;
    }

    public void setInstruct(MeterReading instruct) {
        this.instruct = instruct;
    }

    public MeterReading getRad() {
        return rad;
    }

    public void setRad(MeterReading rad) {
        this.rad = rad;
    }

    public MeterReading getTrainee() {
        return trainee;
    }

    public void setTrainee(MeterReading trainee) {
        this.trainee = trainee;
    }

    public ExposureLog getExposure() {
        return exposure;
    }

    public void setExposure(ExposureLog exposure) {
        this.exposure = exposure;
    }

    public SafetyInspection getInspection() {
        return inspection;
    }

    public void setInspection(SafetyInspection inspection) {
        this.inspection = inspection;
    }
}
