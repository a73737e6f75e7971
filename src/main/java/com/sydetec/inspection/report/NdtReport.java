package com.sydetec.inspection.report;

import java.util.ArrayList;

/**
 * NDT report built on JobHeader. The constructor fills every member with an empty instance, so the
 * getters return non-null until a setter is given null.
 */
public class NdtReport extends JobHeader {
    private MagneticParticleTesting magneticParticleTesting;
    private PenetrantTesting penetrantTesting;
    private ArrayList<WeldLog2> weldLogs;
    private FinalSurfaceInfo finalInfo;
    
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

    public ArrayList<WeldLog2> getWeldLogs() {
        return weldLogs;
    }

    public FinalSurfaceInfo getFinalInfo() {
        return finalInfo;
    }

    /**
     * Only the four members declared here are printed; JobHeader fields are left out. Each nested
     * value is wrapped in brackets.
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
