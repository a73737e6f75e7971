/*
 * Builds a nondestructive testing report on top of JobHeader. It holds header strings for the
 * report, job, location, specification, client and signers, a report date, and four nested parts:
 * magnetic particle testing, penetrant testing, weld logs and final surface information. The
 * constructor creates each nested part empty, so a new report has non-null parts that callers fill
 * through their own setters. Setters for the parts swap in the caller's objects by reference.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

import java.util.ArrayList;

public class NdtReport extends JobHeader {
    private MagneticParticleTesting magneticParticleTesting;
    private PenetrantTesting penetrantTesting;
    private ArrayList<WeldLog2> weldLogs;
    private FinalSurfaceInfo finalInfo;

    private String reportNo = "";
    private String jobNo = "";
    private String location = "";
    private String specification = "";
    /**
     * The only header field with no starting value; it stays null until setReportDate is called.
     */
    private Timestamp reportDate;
    private String clientName = "";
    private String clientSite = "";
    private String preparedBy = "";
    private String approvedBy = "";

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public Timestamp getReportDate() {
        return reportDate;
    }

    public void setReportDate(Timestamp reportDate) {
        this.reportDate = reportDate;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientSite() {
        return clientSite;
    }

    public void setClientSite(String clientSite) {
        this.clientSite = clientSite;
    }

    public String getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(String preparedBy) {
        this.preparedBy = preparedBy;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    
    /**
     * Field initializers for the header strings run before this body. When the body finishes,
     * every field except reportDate holds a non-null value.
     */
    public NdtReport(){
        this.magneticParticleTesting = new MagneticParticleTesting();
        this.penetrantTesting = new PenetrantTesting();
        this.weldLogs = new ArrayList<WeldLog2>();
        this.finalInfo = new FinalSurfaceInfo();
    }
    
    
    public void setFinalInfo(FinalSurfaceInfo finalInfo) {
        this.finalInfo = finalInfo;
    }

    public void setMagneticParticleTesting(MagneticParticleTesting magneticParticleTesting) {
        this.magneticParticleTesting = magneticParticleTesting;
    }

    public void setPenetrantTesting(PenetrantTesting penetrantTesting) {
        this.penetrantTesting = penetrantTesting;
    }

    public void setWeldLogs(ArrayList<WeldLog2> weldLogs) {
        this.weldLogs = weldLogs;
    }

    public MagneticParticleTesting getMagneticParticleTesting() {
        return magneticParticleTesting;
    }

    public PenetrantTesting getPenetrantTesting() {
        return penetrantTesting;
    }

    /**
     * Hands back the stored list itself, so weld logs added through it become part of this report.
     */
    public ArrayList<WeldLog2> getWeldLogs() {
        return weldLogs;
    }

    public FinalSurfaceInfo getFinalInfo() {
        return finalInfo;
    }

    /**
     * Only the four nested parts appear, each as name, colon and bracketed value. The weld log
     * list adds its own brackets from ArrayList.toString, so an empty one prints "
     * weldLogs:[[]],".
     */
    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append(" magneticParticleTesting:[" + getMagneticParticleTesting() + "],");
        buff.append(" penetrantTesting:[" + getPenetrantTesting() + "],");
        buff.append(" weldLogs:[" + getWeldLogs() + "],");
        buff.append(" finalInfo:[" + getFinalInfo() + "],");
        return buff.toString();
    }

}
