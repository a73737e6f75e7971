/*
 * Serializes a RadiographyReport: report number, job info, weld log and film lists, final exposure
 * info, then radiographer, assistants and client representative. Each part goes through its own
 * codec, created fresh at each call, and readFilmGroup mirrors writeFilmGroup step for step,
 * casting the nested objects back to their types.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FilmGroupCodec extends AbstractSchema {
    public FilmGroupCodec(){
        super(false, 0);
    }

    protected void writeFilmGroup(RadiographyReport aRadiographyReport, ValueStream ws){
        ws.writeString(aRadiographyReport.getReportNo());
        ws.writeObject(new StatusChangeCodec(), aRadiographyReport.getJobInfo());
        ws.writeList(aRadiographyReport.getWeldLogs(), new FilmSpecCodec());
        ws.writeList(aRadiographyReport.getFilms(), new MeasurementCodec());
        ws.writeObject(new TechniqueCodec(), aRadiographyReport.getFinalInfo());
        // StatusCodec carries only name and signature, so inspector codes are not written here;
        // FilmGroupItemCodec uses StatusDetailCodec to keep them.
        ws.writeObject(new StatusCodec(), aRadiographyReport.getRadiographer());
        ws.writeList(aRadiographyReport.getAssistant(), new StatusCodec());
        ws.writeObject(new StatusCodec(), aRadiographyReport.getClientRepresentative());
    }

    protected RadiographyReport readFilmGroup(ValueStream rs){
        RadiographyReport report = new RadiographyReport();
        report.setReportNo(rs.readString());
        report.setJobInfo((JobInfo)rs.readObject(new StatusChangeCodec()));
        // Lists and objects must be read with the same codec classes they were written with, in
        // this order, or later reads take the wrong values.
        report.setWeldLogs(rs.readList(new FilmSpecCodec()));
        report.setFilms(rs.readList(new MeasurementCodec()));
        report.setFinalInfo((ExposureReport)rs.readObject(new TechniqueCodec()));
        report.setRadiographer((Inspector)rs.readObject(new StatusCodec()));
        report.setAssistant(rs.readList(new StatusCodec()));
        report.setClientRepresentative((Inspector)rs.readObject(new StatusCodec()));
        return report;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFilmGroup(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeFilmGroup((RadiographyReport)obj, vs);
    }

}
