/*
 * Adds no fields to WeldNote, and its toString override returns an empty string.
 */
package com.sydetec.inspection.report;

public class WeldLog  extends WeldNote {
 
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        return sb.toString();
    } 
    
}
