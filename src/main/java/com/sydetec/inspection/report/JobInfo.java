/*
 * Groups the header details of an inspection job: client, project, location, job number, billing
 * address, the afeOrPo, ocsg and nviProcedure values, acceptance code, description and inspection
 * date. It is a plain mutable bean. The strings start empty and the date starts null, and nothing
 * here validates the values or relates them to each other. toString writes every field on one line
 * in a fixed order.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

public class JobInfo {
    /**
     * The only non-string field and the only one without a default. It stays null until
     * setInspectionDate runs, and toString then prints inspectionDate:null.
     */
    private Timestamp inspectionDate;
    private String client = "";
    private String project = "";
    private String jobLoc = "";
    private String jobNo = "";
    /**
     * Independent of Customer.billingAddress: nothing here reads from or updates a Customer.
     */
    private String billingAddr = "";
    private String afeOrPo = "";
    private String ocsg = "";
    private String nviProcedure = "";
    private String acceptanceCode = "";
    private String jobDescription = "";


    public JobInfo() {
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    /**
     * Stores the given Timestamp object itself, so changing it afterwards also changes this job's
     * date.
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

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public Timestamp getInspectionDate() {
        return inspectionDate;
    }

    public void setBillingAddr(String billingAddr) {
        this.billingAddr = billingAddr;
    }

    public String getBillingAddr() {
        return billingAddr;
    }

    public void setAfeOrPo(String afeOrPo) {
        this.afeOrPo = afeOrPo;
    }

    public String getAfeOrPo() {
        return afeOrPo;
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

    public void setAcceptanceCode(String acceptanceCode) {
        this.acceptanceCode = acceptanceCode;
    }

    public String getAcceptanceCode() {
        return acceptanceCode;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    @Override
    public String toString(){
        // Example: client "C1", jobNo "42" and no date give " client:C1, project:, jobLoc:,
        // jobNo:42, inspectionDate:null," and so on. A set Timestamp prints in its yyyy-mm-dd
        // hh:mm:ss.fffffffff form.
        StringBuffer sb = new StringBuffer();
        sb.append(" client:"+getClient()+",");
        sb.append(" project:"+getProject()+",");
        sb.append(" jobLoc:"+getJobLoc()+",");
        sb.append(" jobNo:"+getJobNo()+",");
        sb.append(" inspectionDate:"+getInspectionDate()+",");
        sb.append(" billingAddr:"+getBillingAddr()+",");
        sb.append(" afeOrPo:"+getAfeOrPo()+",");
        sb.append(" ocsg:"+getOcsg()+",");
        sb.append(" nviProcedure:"+getNviProcedure()+",");
        sb.append(" acceptanceCode:"+getAcceptanceCode()+",");
        sb.append(" jobDescription:"+getJobDescription()+",");
        return sb.toString();
    }
}
