/*
 * Serializes a TechniqueList as one list of techniques using TextCodec elements;
 * ExtendedRecordCodec writes it as the last field of a SurveySyncData.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class SingleCodec extends AbstractSchema {
    public SingleCodec() { super(false, 0); }
    protected void encode(TechniqueList tl, ValueStream stream){
        stream.writeList(tl.getTechniques(), new TextCodec());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((TechniqueList)obj, stream); }
    protected TechniqueList decode(ValueStream stream){
        TechniqueList tl = new TechniqueList();
        tl.setTechniques(stream.readList(new TextCodec()));
        return tl;
    }
}
