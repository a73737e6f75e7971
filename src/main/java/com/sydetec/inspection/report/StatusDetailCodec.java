/*
 * Writes an Inspector as code, name and signature strings and reads them back in that order.
 * FilmGroupItemCodec and WorkOrderCodec use it for inspector slots and lists.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class StatusDetailCodec extends AbstractSchema {
    public StatusDetailCodec(){
        super(false, 0);
    }

    protected void writeStatusDetail(Inspector anInspector, ValueStream ws){
        // Code comes first, so this layout is one string longer than StatusCodec's and the two
        // cannot read each other's data.
        ws.writeString(anInspector.getCode());
        ws.writeString(anInspector.getName());
        ws.writeString(anInspector.getSignature());
    }

    protected Inspector readStatusDetail(ValueStream rs){
        Inspector inspector = new Inspector();
        inspector.setCode(rs.readString());
        inspector.setName(rs.readString());
        inspector.setSignature(rs.readString());
        return inspector;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readStatusDetail(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeStatusDetail((Inspector)obj, vs);
    }
}
