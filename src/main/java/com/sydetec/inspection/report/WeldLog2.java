package com.sydetec.inspection.report;

/**
 * Adds no fields; all of its state comes from WeldNote.
 */
public class WeldLog2 extends WeldNote{

    public String toString(){
        StringBuffer buff = new StringBuffer();
        return buff.toString();
    }

}
