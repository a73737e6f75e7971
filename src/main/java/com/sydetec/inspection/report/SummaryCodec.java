/*
 * Converts an ExposureLog to and from a ValueStream: nine strings, then a primary and a secondary
 * Meter, each written through StampCodec. encode and decode share that order, and readValue and
 * writeValue cast and delegate. ProfileCodec embeds this codec inside each SurveyForm, so changes
 * here change that format too.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class SummaryCodec extends AbstractSchema {
    public SummaryCodec() { super(false, 0); }
    protected void encode(ExposureLog el, ValueStream stream){
        stream.writeString(el.getExposureDeviceNo());
        stream.writeString(el.getSourceNo());
        stream.writeString(el.getExposureActivity());
        stream.writeString(el.getShiftBeginning());
        stream.writeString(el.getShiftCompletion());
        stream.writeString(el.getShiftBeginningSurface());
        stream.writeString(el.getShiftCompletionSurface());
        stream.writeString(el.getVaultSurveyEndofDay());
        stream.writeString(el.getExposureTimePer());
        // Primary is written before secondary, and decode assigns them by that position alone.
        stream.writeObject(new StampCodec(), el.getPrimaryMeter());
        stream.writeObject(new StampCodec(), el.getSecondaryMeter());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((ExposureLog)obj, stream); }
    /**
     * Reads the nine strings in encode's order, then the two meters.
     */
    protected ExposureLog decode(ValueStream stream){
        ExposureLog el = new ExposureLog();
        el.setExposureDeviceNo(stream.readString());
        el.setSourceNo(stream.readString());
        el.setExposureActivity(stream.readString());
        el.setShiftBeginning(stream.readString());
        el.setShiftCompletion(stream.readString());
        el.setShiftBeginningSurface(stream.readString());
        el.setShiftCompletionSurface(stream.readString());
        el.setVaultSurveyEndofDay(stream.readString());
        el.setExposureTimePer(stream.readString());
        el.setPrimaryMeter((Meter)stream.readObject(new StampCodec()));
        el.setSecondaryMeter((Meter)stream.readObject(new StampCodec()));
        return el;
    }
}
