/*
 * Converts a SafetyInspection checklist to and from a ValueStream. There are eighteen fields: five
 * booleans, the free-text "other" string, then twelve more booleans. encode and decode list them
 * in the same order, and readValue and writeValue only cast and delegate. Because neighbouring
 * fields share the boolean type, reordering a line on only one side would move answers between
 * checklist items without any type mismatch. ProfileCodec embeds this codec as the final part of a
 * SurveyForm.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class SettingsCodec extends AbstractSchema {
    public SettingsCodec() { super(false, 0); }
    protected void encode(SafetyInspection si, ValueStream stream){
        stream.writeBoolean(si.getSigns());
        stream.writeBoolean(si.getTape());
        stream.writeBoolean(si.getCones());
        stream.writeBoolean(si.getCollimator());
        stream.writeBoolean(si.getSurvelliance());
        // The only string in the layout, sitting sixth, between the surveillance and device
        // housing flags.
        stream.writeString(si.getOther());
        stream.writeBoolean(si.getDeviceHousing());
        stream.writeBoolean(si.getSafetyPlugs());
        stream.writeBoolean(si.getLockHousing());
        stream.writeBoolean(si.getSourceTube());
        stream.writeBoolean(si.getCorrision());
        stream.writeBoolean(si.getConnections());
        stream.writeBoolean(si.getDeviceLocked());
        stream.writeBoolean(si.getDeviceId());
        stream.writeBoolean(si.getControlTable());
        stream.writeBoolean(si.getRadioactiveLabels());
        stream.writeBoolean(si.getMisconnectCk());
        stream.writeBoolean(si.getTruckAlarm());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((SafetyInspection)obj, stream); }
    /**
     * Must read the flags in exactly encode's sequence; a new field needs the same position in
     * both methods.
     */
    protected SafetyInspection decode(ValueStream stream){
        SafetyInspection si = new SafetyInspection();
        si.setSigns(stream.readBoolean());
        si.setTape(stream.readBoolean());
        si.setCones(stream.readBoolean());
        si.setCollimator(stream.readBoolean());
        si.setSurvelliance(stream.readBoolean());
        si.setOther(stream.readString());
        si.setDeviceHousing(stream.readBoolean());
        si.setSafetyPlugs(stream.readBoolean());
        si.setLockHousing(stream.readBoolean());
        si.setSourceTube(stream.readBoolean());
        si.setCorrision(stream.readBoolean());
        si.setConnections(stream.readBoolean());
        si.setDeviceLocked(stream.readBoolean());
        si.setDeviceId(stream.readBoolean());
        si.setControlTable(stream.readBoolean());
        si.setRadioactiveLabels(stream.readBoolean());
        si.setMisconnectCk(stream.readBoolean());
        si.setTruckAlarm(stream.readBoolean());
        return si;
    }
}
