/*
 * Bundles three lists that make up a job safety plan: job steps, PPE requirements and
 * observations. Each list starts empty. Getters hand out the stored list itself and setters
 * replace it by reference, so entries can be added through getJobSteps().add(...) and similar
 * calls.
 */
package com.sydetec.inspection.report;

import java.util.ArrayList;

public class JobSafetyPlan {
    private ArrayList<JobStep> jobSteps = new ArrayList<JobStep>();
    private ArrayList<PpeRequirement> ppes = new ArrayList<PpeRequirement>();
    private ArrayList<Observation> observations = new ArrayList<Observation>();


    public JobSafetyPlan() {
    }

    public ArrayList<JobStep> getJobSteps() {
        return jobSteps;
    }

    /**
     * Passing null replaces the list, after which getJobSteps returns null and toString shows
     * jobSteps:[null].
     */
    public void setJobSteps(ArrayList<JobStep> jobSteps) {
        this.jobSteps = jobSteps;
    }

    public ArrayList<PpeRequirement> getPpes() {
        return ppes;
    }

    public void setPpes(ArrayList<PpeRequirement> ppes) {
        this.ppes = ppes;
    }

    public ArrayList<Observation> getObservations() {
        return observations;
    }

    public void setObservations(ArrayList<Observation> observations) {
        this.observations = observations;
    }

    @Override
    public String toString(){
        // ArrayList.toString adds its own brackets, so an empty plan prints " jobSteps:[[]],
        // ppes:[[]], observations:[[]],".
        StringBuffer sb = new StringBuffer();
        sb.append(" jobSteps:["+getJobSteps()+"],");
        sb.append(" ppes:["+getPpes()+"],");
        sb.append(" observations:["+getObservations()+"],");
        return sb.toString();
    }
}
