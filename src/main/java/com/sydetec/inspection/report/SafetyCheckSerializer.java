/*
 * Serializes a WeldLog as three strings, weld number, description and remarks, and rebuilds it in
 * that order. InspectionJobSerializer uses it for each element of the weld log list.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class SafetyCheckSerializer extends AbstractSchema {

    public SafetyCheckSerializer() {
        super(false,0);
    }

    /**
     * Adding a field means adding a write here and a read at the same position in readFields.
     */
    protected void writeFields(WeldLog sc, ValueStream vs){
        vs.writeString(sc.getWeldNo());
        vs.writeString(sc.getDescription());
        vs.writeString(sc.getRemarks());
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFields(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeFields((WeldLog)obj,vs);
    }

    // reads the fields in the same order writeFields writes them
    protected WeldLog readFields(ValueStream vs){
        WeldLog sc = new WeldLog();
        sc.setWeldNo(vs.readString());
        sc.setDescription(vs.readString());
        sc.setRemarks(vs.readString());
        return sc;
    }
}
