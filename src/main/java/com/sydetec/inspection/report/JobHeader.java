/*
 * Holds the header fields of an inspection job: eight strings that start empty and an inspection
 * Timestamp that starts null. InspectionReport extends it. toString prints every field as "
 * name:value," in declaration order.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

public class JobHeader {
    /**
     * The string defaults of "" mean getters return null only if a setter has stored null.
     */
    private String    jobCode="";
    private String    project="";
    private String    jobLoc="";
    private String    jobDescription="";
    /**
     * This is the only field without a default. It stays null until setInspectionDate is called,
     * and toString then shows "inspectionDate:null".
     */
    private Timestamp inspectionDate;
    private String    poNo="";
    private String    ocsg="";
    private String    nviProcedure="";
    private String    acceptanceCriteria="";

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jonCode) {
        this.jobCode = jonCode;
    }

    /**
     * Keeps the passed Timestamp reference itself. Timestamp is mutable, so later changes to that
     * object show through getInspectionDate.
     */
    public void setInspectionDate(Timestamp inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getJobLoc() {
        return jobLoc;
    }

    public void setJobLoc(String jobLoc) {
        this.jobLoc = jobLoc;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public Timestamp getInspectionDate() {
        return inspectionDate;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public String getPoNo() {
        return poNo;
    }

    public void setOcsg(String ocsg) {
        this.ocsg = ocsg;
    }

    public String getOcsg() {
        return ocsg;
    }

    public void setNviProcedure(String nviProcedure) {
        this.nviProcedure = nviProcedure;
    }

    public String getNviProcedure() {
        return nviProcedure;
    }

    public void setAcceptanceCriteria(String acceptanceCriteria) {
        this.acceptanceCriteria = acceptanceCriteria;
    }

    public String getAcceptanceCriteria() {
        return acceptanceCriteria;
    } 

    /**
     * For example, a header with only jobCode "J1" set prints " jobCode:J1, project:, jobLoc:,
     * jobDescription:, inspectionDate:null, poNo:, ocsg:, nviProcedure:, acceptanceCriteria:,".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" jobCode:" + getJobCode() + ",");
        sb.append(" project:" + getProject() + ",");
        sb.append(" jobLoc:" + getJobLoc() + ","); 
        sb.append(" jobDescription:" + getJobDescription() + ",");
        sb.append(" inspectionDate:" + getInspectionDate() + ",");
        sb.append(" poNo:" + getPoNo() + ",");
        sb.append(" ocsg:" + getOcsg() + ",");
        sb.append(" nviProcedure:" + getNviProcedure() + ",");
        sb.append(" acceptanceCriteria:" + getAcceptanceCriteria() + ","); 
        return sb.toString();
    }
  
}
