/*
 * Serializes a SurveyConfig as two TextCodec lists: the radioactive yellow types, then the
 * radiation survey types. TagCodec handles the same type with only the first list and a different
 * element codec, so data written by one cannot be read back by the other.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class PairCodec extends AbstractSchema {
    public PairCodec() { super(false, 0); }
    /**
     * Both lists are written in the order decode expects them.
     */
    protected void encode(SurveyConfig sc, ValueStream stream){
        stream.writeList(sc.getRadioActiveYellowType(), new TextCodec());
        stream.writeList(sc.getRadiationSurveyType(), new TextCodec());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((SurveyConfig)obj, stream); }
    protected SurveyConfig decode(ValueStream stream){
        SurveyConfig sc = new SurveyConfig();
        sc.setRadioActiveYellowType(stream.readList(new TextCodec()));
        sc.setRadiationSurveyType(stream.readList(new TextCodec()));
        return sc;
    }
}
