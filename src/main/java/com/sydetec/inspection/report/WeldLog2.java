package com.sydetec.inspection.report;

/**
 * A WeldNote with the job number it belongs to.
 */
public class WeldLog2 extends WeldNote{

    private String jobNo = "";

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }


    public String toString(){
        StringBuffer buff = new StringBuffer();
        return buff.toString();
    }

}
