package com.sydetec.inspection.report;

import java.util.ArrayList;

/**
 * Reference data sent to the device: projects, employees and the configuration lists, with the
 * latest update time they cover. Which parts a stream holds depends on the codec that wrote it.
 */
public class SurveySyncData {
    private long maxUpdatedTime;
    private ArrayList<Project> projects = new ArrayList<Project>();
    private ArrayList<Employee> employees = new ArrayList<Employee>();
    private FilmCatalog config;
    private JobSafetyPlan jsaLibs;
    private SurveyConfig surveyConfig;
    private TechniqueList mpConfig;


    public SurveySyncData() {
    }

    public long getMaxUpdatedTime() {
        return maxUpdatedTime;
    }

    public void setMaxUpdatedTime(long maxUpdatedTime) {
        this.maxUpdatedTime = maxUpdatedTime;
    }

    public ArrayList<Project> getProjects() {
        return projects;
    }

    public void setProjects(ArrayList<Project> projects) {
        this.projects = projects;
    }

    public ArrayList<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<Employee> employees) {
        this.employees = employees;
    }

    public FilmCatalog getConfig() {
        return config;
    }

    public void setConfig(FilmCatalog config) {
        this.config = config;
    }

    public JobSafetyPlan getJsaLibs() {
        return jsaLibs;
    }

    public void setJsaLibs(JobSafetyPlan jsaLibs) {
        this.jsaLibs = jsaLibs;
    }

    public SurveyConfig getSurveyConfig() {
        return surveyConfig;
    }

    public void setSurveyConfig(SurveyConfig surveyConfig) {
        this.surveyConfig = surveyConfig;
    }

    public TechniqueList getMpConfig() {
        return mpConfig;
    }

    public void setMpConfig(TechniqueList mpConfig) {
        this.mpConfig = mpConfig;
    }
}
