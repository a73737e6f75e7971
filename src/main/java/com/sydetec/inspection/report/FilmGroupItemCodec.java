/*
 * Writes and reads a RadiographyReport in the same part order as FilmGroupCodec but with a
 * different codec set. Two of those change the data: FilmSpecItemCodec appends a parent string to
 * each weld log record and StatusDetailCodec adds a code before each inspector's name and
 * signature. StatusChangeItemCodec, MeasurementItemCodec and TechniqueItemCodec add nothing to
 * their parents, so those parts match. Streams from the two classes are therefore not
 * interchangeable.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.ValueStream;

public class FilmGroupItemCodec extends FilmGroupCodec {
    @Override
    protected void writeFilmGroup(RadiographyReport aRadiographyReport, ValueStream ws){
        ws.writeString(aRadiographyReport.getReportNo());
        ws.writeObject(new StatusChangeItemCodec(), aRadiographyReport.getJobInfo());
        ws.writeList(aRadiographyReport.getWeldLogs(), new FilmSpecItemCodec());
        ws.writeList(aRadiographyReport.getFilms(), new MeasurementItemCodec());
        ws.writeObject(new TechniqueItemCodec(), aRadiographyReport.getFinalInfo());
        // All three inspector slots switch to StatusDetailCodec together, so a reader must expect
        // the code field on each.
        ws.writeObject(new StatusDetailCodec(), aRadiographyReport.getRadiographer());
        ws.writeList(aRadiographyReport.getAssistant(), new StatusDetailCodec());
        ws.writeObject(new StatusDetailCodec(), aRadiographyReport.getClientRepresentative());
    }

    @Override
    protected RadiographyReport readFilmGroup(ValueStream rs){
        RadiographyReport report = new RadiographyReport();
        report.setReportNo(rs.readString());
        report.setJobInfo((JobInfo)rs.readObject(new StatusChangeItemCodec()));
        report.setWeldLogs(rs.readList(new FilmSpecItemCodec()));
        report.setFilms(rs.readList(new MeasurementItemCodec()));
        report.setFinalInfo((ExposureReport)rs.readObject(new TechniqueItemCodec()));
        report.setRadiographer((Inspector)rs.readObject(new StatusDetailCodec()));
        report.setAssistant(rs.readList(new StatusDetailCodec()));
        report.setClientRepresentative((Inspector)rs.readObject(new StatusDetailCodec()));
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
