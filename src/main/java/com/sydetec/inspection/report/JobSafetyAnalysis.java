/*
 * Collects one job safety analysis: its number, date, project and location, the technician and
 * client representative, and lists of assistants, job steps, PPE requirements and observations.
 * The constructor fills every field but the date with an empty string, a new Inspector or an empty
 * list, so the getters return non-null values until a setter stores null. Setters keep the
 * caller's objects by reference, and getters hand back the live lists.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;
import java.util.ArrayList;

public class JobSafetyAnalysis {
    private String jsaNo;
    /**
     * Stays null until setDate is called; toString then prints it as "null".
     */
    private Timestamp date;
    private String project;
    private String jobLoc;
    private Inspector technician;
    private Inspector clientRepresentative;
    private ArrayList<Inspector> assistant;
    private ArrayList<JobStep> jobSteps;
    private ArrayList<PpeRequirement> ppes;
    private ArrayList<Observation> observations;
    
    public JobSafetyAnalysis(){
        this.jsaNo = "";
        this.project = "";
        this.jobLoc = "";
        this.technician = new Inspector();
        this.clientRepresentative = new Inspector();
        this.assistant = new ArrayList<Inspector>();
        this.jobSteps = new ArrayList<JobStep>();
        this.ppes = new ArrayList<PpeRequirement>();
        this.observations = new ArrayList<Observation>();
    }
    
    public String getJsaNo() {
        return jsaNo;
    }

    public void setTechnician(Inspector technician) {
        this.technician = technician;
    }

    public void setJsaNo(String jsaNo) {
        this.jsaNo = jsaNo;
    }

    public void setDate(Timestamp date) {
        this.date = date;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setAssistant(ArrayList<Inspector> assistant) {
        this.assistant = assistant;
    }

    public Timestamp getDate() {
        return date;
    }

    public void setClientRepresentative(Inspector clientRepresentative) {
        this.clientRepresentative = clientRepresentative;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setJobSteps(ArrayList<JobStep> jobSteps) {
        this.jobSteps = jobSteps;
    }

    public String getProject() {
        return project;
    }

    public void setJobLoc(String jobLoc) {
        this.jobLoc = jobLoc;
    }

    public void setPpes(ArrayList<PpeRequirement> ppes) {
        this.ppes = ppes;
    }

    public String getJobLoc() {
        return jobLoc;
    }

    public void setObservations(ArrayList<Observation> observations) {
        this.observations = observations;
    }


    public Inspector getTechnician() {
        return technician;
    }

    public Inspector getClientRepresentative() {
        return clientRepresentative;
    }

    /**
     * Returns the stored list, so adding to it changes this analysis directly.
     */
    public ArrayList<Inspector> getAssistant() {
        return assistant;
    }

    public ArrayList<JobStep> getJobSteps() {
        return jobSteps;
    }

    public ArrayList<PpeRequirement> getPpes() {
        return ppes;
    }

    public ArrayList<Observation> getObservations() {
        return observations;
    }


    /**
     * Writes each field as a space, name, colon, value and trailing comma. Lists print through
     * ArrayList.toString inside the added brackets, so an empty assistant list comes out as "
     * assistant:[[]],".
     */
    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append(" jsaNo:" + getJsaNo() + ",");
        buff.append(" date:" + getDate() + ",");
        buff.append(" project:" + getProject() + ",");
        buff.append(" jobLoc:" + getJobLoc() + ",");
        buff.append(" technician:[" + getTechnician() + "],");
        buff.append(" clientRepresentative:[" + getClientRepresentative() + "],");
        buff.append(" assistant:[" + getAssistant() + "],");
        buff.append(" jobSteps:[" + getJobSteps() + "],");
        buff.append(" ppes:[" + getPpes() + "],");
        buff.append(" observations:[" + getObservations() + "],");
        return buff.toString();
    }

}
