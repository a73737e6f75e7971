/*
 * Serializes a SurveyConfig using only its radioactive yellow type list, with GroupCodecItem
 * elements. The radiation survey type list is neither written nor set on decode, unlike PairCodec.
 * RecordCodec uses this codec for its survey config.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class TagCodec extends AbstractSchema {
    public TagCodec() { super(false, 0); }
    protected void encode(SurveyConfig sc, ValueStream stream){
        stream.writeList(sc.getRadioActiveYellowType(), new GroupCodecItem());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((SurveyConfig)obj, stream); }
    protected SurveyConfig decode(ValueStream stream){
        SurveyConfig sc = new SurveyConfig();
        sc.setRadioActiveYellowType(stream.readList(new GroupCodecItem()));
        return sc;
    }
}
