package com.sydetec.inspection.report;

import java.util.ArrayList;

/**
 * Radiography report: job info, weld logs, films, exposure data and the people who sign it.
 * The lists start empty; job info, final info and the signers stay null until set.
 */
public class RadiographyReport {
    private String reportNo = "";
    private JobInfo jobInfo;
    private ArrayList<DiscontinuityRecord> weldLogs = new ArrayList<DiscontinuityRecord>();
    private ArrayList<FilmStock> films = new ArrayList<FilmStock>();
    private ExposureReport finalInfo;
    private Inspector radiographer;
    private ArrayList<Inspector> assistant = new ArrayList<Inspector>();
    private Inspector clientRepresentative;


    public RadiographyReport() {
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public JobInfo getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(JobInfo jobInfo) {
        this.jobInfo = jobInfo;
    }

    public ArrayList<DiscontinuityRecord> getWeldLogs() {
        return weldLogs;
    }

    public void setWeldLogs(ArrayList<DiscontinuityRecord> weldLogs) {
        this.weldLogs = weldLogs;
    }

    public ArrayList<FilmStock> getFilms() {
        return films;
    }

    public void setFilms(ArrayList<FilmStock> films) {
        this.films = films;
    }

    public ExposureReport getFinalInfo() {
        return finalInfo;
    }

    public void setFinalInfo(ExposureReport finalInfo) {
        this.finalInfo = finalInfo;
    }

    public Inspector getRadiographer() {
        return radiographer;
    }

    public void setRadiographer(Inspector radiographer) {
        this.radiographer = radiographer;
    }

    public ArrayList<Inspector> getAssistant() {
        return assistant;
    }

    public void setAssistant(ArrayList<Inspector> assistant) {
        this.assistant = assistant;
    }

    public Inspector getClientRepresentative() {
        return clientRepresentative;
    }

    public void setClientRepresentative(Inspector clientRepresentative) {
        this.clientRepresentative = clientRepresentative;
    }
}
