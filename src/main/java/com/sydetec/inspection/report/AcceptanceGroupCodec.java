/*
 * Turns a Project into a sequence of stream values and back: id, code, name, onshore flag, then
 * the customer nested through ProcedureCodec. writeValue and readValue cast and hand off to the
 * two typed methods, and the reader must consume values in exactly the writer's order.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class AcceptanceGroupCodec extends AbstractSchema {
    public AcceptanceGroupCodec(){
        super(false, 0);
    }

    protected void writeAcceptanceGroup(Project aProject, ValueStream ws){
        ws.writeLong(aProject.getId());
        ws.writeString(aProject.getCode());
        ws.writeString(aProject.getName());
        ws.writeBoolean(aProject.getOnshore());
        ws.writeObject(new ProcedureCodec(), aProject.getCustomer());
    }

    protected Project readAcceptanceGroup(ValueStream rs){
        Project prj = new Project();
        prj.setId(rs.readLong());
        prj.setCode(rs.readString());
        prj.setName(rs.readString());
        prj.setOnshore(rs.readBoolean());
        // The nested value comes back as Object and is cast, so ProcedureCodec must yield a
        // Customer.
        prj.setCustomer((Customer)rs.readObject(new ProcedureCodec()));
        return prj;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readAcceptanceGroup(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeAcceptanceGroup((Project)obj, vs);
    }
}
