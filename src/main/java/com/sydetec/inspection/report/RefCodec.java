/*
 * Serializes a WeldLog2 as three strings, weld number, job number and remarks, read back in the
 * same order; ItemCodec uses it for each element of a report's weld log list.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class RefCodec extends AbstractSchema {
    public RefCodec() { super(false, 0); }
    protected void encode(WeldLog2 wl, ValueStream stream){
        stream.writeString(wl.getWeldNo());
        stream.writeString(wl.getJobNo());
        stream.writeString(wl.getRemarks());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((WeldLog2)obj, stream); }
    protected WeldLog2 decode(ValueStream stream){
        WeldLog2 wl = new WeldLog2();
        wl.setWeldNo(stream.readString());
        wl.setJobNo(stream.readString());
        wl.setRemarks(stream.readString());
        return wl;        
    }
}
