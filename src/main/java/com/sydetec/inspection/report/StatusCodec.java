/*
 * Writes an Inspector as just name and signature strings and reads them back into a new Inspector
 * in that order. FilmGroupCodec uses it for all three inspector slots.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class StatusCodec extends AbstractSchema {
    public StatusCodec(){
        super(false, 0);
    }

    protected void writeStatus(Inspector anInspector, ValueStream ws){
        ws.writeString(anInspector.getName());
        ws.writeString(anInspector.getSignature());
    }

    /**
     * The inspector's code is never read here, so it keeps a new Inspector's default.
     */
    protected Inspector readStatus(ValueStream rs){
        Inspector inspector = new Inspector();
        inspector.setName(rs.readString());
        inspector.setSignature(rs.readString());
        return inspector;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readStatus(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeStatus((Inspector)obj, vs);
    }

}
