/*
 * Adds a probe setup, a list of weld logs and a SurveySummary to JobHeader's job fields. All three
 * start as new non-null objects, and the setters replace them outright. toString covers only these
 * three parts, not the inherited header fields.
 */
package com.sydetec.inspection.report;

import java.util.ArrayList;

public class InspectionReport extends JobHeader {
    private ProbeSetup                probeSetup = new ProbeSetup();
    /**
     * getWeldLogs returns this same list, so callers that add to it change the report directly.
     */
    private ArrayList<WeldLog>  weldLogs   = new ArrayList<WeldLog>();
    private SurveySummary             finalInfo = new SurveySummary();
     
    public void setFinalInfo(SurveySummary finalInfo) {
        this.finalInfo = finalInfo;
    }

    public void setProbeSetup(ProbeSetup probeSetup) {
        this.probeSetup = probeSetup;
    }

    public void setWeldLogs(ArrayList<WeldLog> weldLogs) {
        this.weldLogs = weldLogs;
    }

    public ProbeSetup getProbeSetup() {
        return probeSetup;
    }

    public ArrayList<WeldLog> getWeldLogs() {
        return weldLogs;
    }
 
    public SurveySummary getFinalInfo() {
        return finalInfo;
    }
     
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" jobInfo:[" + getProbeSetup() + "],"); 
        sb.append(" weldLogs:[" + getWeldLogs() + "],"); 
        sb.append(" finalInfo:[" + getFinalInfo() + "],");
        return sb.toString();
    } 
    
}
