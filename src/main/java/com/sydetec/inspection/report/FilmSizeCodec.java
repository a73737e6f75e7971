/*
 * Writes an Observation as five strings, name, safe action, unsafe action, action taken and type,
 * and reads them back into a new Observation in that order. FilmRecordBundleCodec and
 * WorkOrderCodec use it for observation lists.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FilmSizeCodec extends AbstractSchema {
    public FilmSizeCodec(){
        super(false, 0);
    }

    protected void writeFilmSize(Observation aObservation, ValueStream ws) {
        ws.writeString(aObservation.getName());
        ws.writeString(aObservation.getSafeAction());
        ws.writeString(aObservation.getUnsafeAction());
        ws.writeString(aObservation.getActionTaken());
        ws.writeString(aObservation.getType());
    }

    /**
     * Each field is a bare string read, so the order here must match writeFilmSize exactly; adding
     * a field means changing both methods.
     */
    protected Observation readFilmSize(ValueStream rs){
        Observation checkList = new Observation();
        checkList.setName(rs.readString());
        checkList.setSafeAction(rs.readString());
        checkList.setUnsafeAction(rs.readString());
        checkList.setActionTaken(rs.readString());
        checkList.setType(rs.readString());
        return checkList;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFilmSize(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeFilmSize((Observation)obj, vs);
    }

}
