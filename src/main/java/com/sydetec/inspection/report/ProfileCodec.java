/*
 * Serializes a SurveyForm, the largest structure here, by nesting five other codecs. encode writes
 * eleven strings, the survey date as a millisecond count, and two more strings. It then writes
 * three MeterReadings through AuditCodec, an ExposureLog through SummaryCodec and a
 * SafetyInspection through SettingsCodec. decode rebuilds the form in the same order, and
 * readValue and writeValue cast and delegate. Since the nested codecs write their own fields
 * inline, any change to AuditCodec, SummaryCodec, StampCodec or SettingsCodec also changes this
 * format.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ProfileCodec extends AbstractSchema {
    public ProfileCodec() { super(false, 0); }
    protected void encode(SurveyForm s, ValueStream stream){
        stream.writeString(s.getSurveyNo());
        stream.writeString(s.getSurveyClass());
        stream.writeString(s.getPackingGroup());
        stream.writeString(s.getCuries());
        stream.writeString(s.getCustomerCode());
        stream.writeString(s.getUsa());
        stream.writeString(s.getGbq());
        stream.writeString(s.getSheetType());
        stream.writeString(s.getJobLocation());
        stream.writeString(s.getJobDesc());
        stream.writeString(s.getTransportIndex());
        // The survey date is the twelfth field and must be non-null; it comes back as a Timestamp
        // with millisecond precision.
        stream.writeLong(s.getSurveyDate().getTime());
        stream.writeString(s.getRadioactiveYellow());
        stream.writeString(s.getExposureMethod());
        // The instruct, rad and trainee readings all use AuditCodec, so only their order tells
        // them apart on decode.
        stream.writeObject(new AuditCodec(), s.getInstruct());
        stream.writeObject(new AuditCodec(), s.getRad());
        stream.writeObject(new AuditCodec(), s.getTrainee());
        stream.writeObject(new SummaryCodec(), s.getExposure());
        stream.writeObject(new SettingsCodec(), s.getInspection());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((SurveyForm)obj, stream); }
    protected SurveyForm decode(ValueStream stream){
        SurveyForm s = new SurveyForm();
        s.setSurveyNo(stream.readString());
        s.setSurveyClass(stream.readString());
        s.setPackingGroup(stream.readString());
        s.setCuries(stream.readString());
        s.setCustomerCode(stream.readString());
        s.setUsa(stream.readString());
        s.setGbq(stream.readString());
        s.setSheetType(stream.readString());
        s.setJobLocation(stream.readString());
        s.setJobDesc(stream.readString());
        s.setTransportIndex(stream.readString());
        s.setSurveyDate(new Timestamp(stream.readLong()));
        s.setRadioactiveYellow(stream.readString());
        s.setExposureMethod(stream.readString());
        // Read in the same order as written; swapping two of these would assign the readings to
        // the wrong people without any error.
        s.setInstruct((MeterReading)stream.readObject(new AuditCodec()));
        s.setRad((MeterReading)stream.readObject(new AuditCodec()));
        s.setTrainee((MeterReading)stream.readObject(new AuditCodec()));
        s.setExposure((ExposureLog)stream.readObject(new SummaryCodec()));
        s.setInspection((SafetyInspection)stream.readObject(new SettingsCodec()));
        return s;
    }
}
