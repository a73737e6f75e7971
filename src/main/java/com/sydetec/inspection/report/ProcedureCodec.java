/*
 * Writes a Customer as a long id and three strings, code, name and billing address, and reads them
 * back into a new Customer in that order. AcceptanceGroupCodec nests it to carry each Project's
 * customer.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ProcedureCodec extends AbstractSchema {
    public ProcedureCodec(){
        super(false, 0);
    }

    protected void writeProcedure(Customer aCustomer, ValueStream ws){
        ws.writeLong(aCustomer.getId());
        ws.writeString(aCustomer.getCode());
        ws.writeString(aCustomer.getName());
        ws.writeString(aCustomer.getBillingAddress());
    }

    protected Customer readProcedure(ValueStream rs){
        Customer loc = new Customer();
        // The id is read as a long first, matching writeLong, before the three string reads.
        loc.setId(rs.readLong());
        loc.setCode(rs.readString());
        loc.setName(rs.readString());
        loc.setBillingAddress(rs.readString());
        return loc;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readProcedure(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeProcedure((Customer)obj, vs);
    }
}
