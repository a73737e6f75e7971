package com.sydetec.inspection.report;

/**
 * Adds no fields; all of its state comes from SurfaceInfo.
 */
public class FinalSurfaceInfo extends SurfaceInfo{

    public String toString(){
        StringBuffer buff = new StringBuffer();
        return buff.toString();
    }

}
