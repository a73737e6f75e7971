package com.sydetec.inspection.report;

import java.sql.Timestamp;

/**
 * One person's dosimeter and ratemeter readings on a survey. The dates stay null until set, and
 * AuditCodec needs both to write the reading.
 */
public class MeterReading {
    private String badgeNo = "";
    private String rmck = "";
    private String dosimeter = "";
    private Timestamp dosimeterDate;
    private String ratemeter = "";
    private Timestamp ratemeterDate;
    private String readingStart = "";
    private String readingFinish = "";
    private String surveyedByCode = "";


    public MeterReading() {
    }

    public String getBadgeNo() {
        return badgeNo;
    }

    public void setBadgeNo(String badgeNo) {
        this.badgeNo = badgeNo;
    }

    public String getRmck() {
        return rmck;
    }

    public void setRmck(String rmck) {
        this.rmck = rmck;
    }

    public String getDosimeter() {
        return dosimeter;
    }

    public void setDosimeter(String dosimeter) {
        this.dosimeter = dosimeter;
    }

    public Timestamp getDosimeterDate() {
        return dosimeterDate;
    }

    public void setDosimeterDate(Timestamp dosimeterDate) {
        this.dosimeterDate = dosimeterDate;
    }

    public String getRatemeter() {
        return ratemeter;
    }

    public void setRatemeter(String ratemeter) {
        this.ratemeter = ratemeter;
    }

    public Timestamp getRatemeterDate() {
        return ratemeterDate;
    }

    public void setRatemeterDate(Timestamp ratemeterDate) {
        this.ratemeterDate = ratemeterDate;
    }

    public String getReadingStart() {
        return readingStart;
    }

    public void setReadingStart(String readingStart) {
        this.readingStart = readingStart;
    }

    public String getReadingFinish() {
        return readingFinish;
    }

    public void setReadingFinish(String readingFinish) {
        this.readingFinish = readingFinish;
    }

    public String getSurveyedByCode() {
        return surveyedByCode;
    }

    public void setSurveyedByCode(String surveyedByCode) {
        this.surveyedByCode = surveyedByCode;
    }
}
