package com.sydetec.inspection.report;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.sql.Timestamp;

import org.junit.Test;

import com.sydetec.serial.Schema;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;

/**
 * Each report kind written to bytes with its codec and read back from those bytes.
 */
public class ReportCodecsTest {
    static final Timestamp DAY = new Timestamp(1700000000000L);

    static byte[] encode(Schema<Object> codec, Object obj) {
        ValueStream out = Streams.create();
        assertTrue(out.writeObject(codec, obj));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.writeTo(bytes);
        return bytes.toByteArray();
    }

    static Object decode(Schema<Object> codec, byte[] bytes) {
        return Streams.fromBuffer(ByteBuffer.wrap(bytes)).readObject(codec);
    }

    static Object roundTrip(Schema<Object> codec, Object obj) {
        return decode(codec, encode(codec, obj));
    }

    static Inspector inspector(String code, String name) {
        Inspector in = new Inspector();
        in.setCode(code);
        in.setName(name);
        in.setSignature("sig-" + name);
        return in;
    }

    static JobInfo jobInfo() {
        JobInfo ji = new JobInfo();
        ji.setClient("Acme");
        ji.setJobNo("J-7");
        ji.setInspectionDate(DAY);
        return ji;
    }

    static Category category(long id, String code, String parent) {
        Category c = new Category();
        c.setId(id);
        c.setCode(code);
        c.setName(code + " name");
        c.setParent(parent);
        return c;
    }

    static ExposureReport exposure() {
        ExposureReport er = new ExposureReport();
        er.setPerDiem(true);
        er.setGenerator(false);
        er.setDarkroom(true);
        er.setCuries(42.5);
        er.setFilmStorageBox(3.0);
        er.setComments("ok");
        return er;
    }

    static RadiographyReport radiography() {
        RadiographyReport rr = new RadiographyReport();
        rr.setReportNo("RT-1");
        rr.setJobInfo(jobInfo());
        DiscontinuityRecord weld = new DiscontinuityRecord();
        weld.setWeldNo("W1");
        weld.setParent("P1");
        rr.getWeldLogs().add(weld);
        FilmStock film = new FilmStock();
        film.setManufacturer("Agfa");
        film.setQty(12.0);
        rr.getFilms().add(film);
        rr.setFinalInfo(exposure());
        rr.setRadiographer(inspector("R1", "Ann"));
        rr.getAssistant().add(inspector("A1", "Bob"));
        rr.setClientRepresentative(inspector("C1", "Cy"));
        return rr;
    }

    @Test
    public void inspectionReportRoundTrip() {
        InspectionReport jp = new InspectionReport();
        jp.setJobCode("UT-9");
        jp.setInspectionDate(DAY);
        jp.getProbeSetup().setProbeFrequency(2.25);
        WeldLog wl = new WeldLog();
        wl.setWeldNo("W4");
        jp.getWeldLogs().add(wl);
        jp.getFinalInfo().setTotal(7.5);
        jp.getFinalInfo().setAmountB(inspector("B", "Bea"));

        InspectionReport back = (InspectionReport) roundTrip(new InspectionJobSerializer(), jp);
        assertEquals("UT-9", back.getJobCode());
        assertEquals(DAY, back.getInspectionDate());
        assertEquals(Double.valueOf(2.25), back.getProbeSetup().getProbeFrequency());
        assertEquals("W4", back.getWeldLogs().get(0).getWeldNo());
        assertEquals(7.5, back.getFinalInfo().getTotal(), 0);
        assertEquals("Bea", back.getFinalInfo().getAmountB().getName());
        assertEquals("B", back.getFinalInfo().getAmountB().getCode());
    }

    @Test
    public void ndtReportRoundTrip() {
        NdtReport r = new NdtReport();
        r.setReportNo("MT-3");
        r.setReportDate(DAY);
        r.getMagneticParticleTesting().setOperator("Op");
        r.getMagneticParticleTesting().setWetMethod(true);
        r.getMagneticParticleTesting().setInspectionDate(DAY);
        r.getMagneticParticleTesting().setCompletionDate(new Timestamp(DAY.getTime() + 3600000));
        PenetrantTesting pt = r.getPenetrantTesting();
        pt.setVisible(true);
        pt.setFluorescent(false);
        pt.setPenetrantExpDate(DAY);
        pt.setCleanerExpDate(DAY);
        pt.setDeveloperExpDate(DAY);
        pt.setPenetrantTime(10);
        pt.setDeveloperTime(20);
        WeldLog2 wl = new WeldLog2();
        wl.setWeldNo("W2");
        wl.setJobNo("J-7");
        r.getWeldLogs().add(wl);
        r.getFinalInfo().setThickness(12.7);
        r.getFinalInfo().setSurfaceTests(inspector("S", "Sue"));

        NdtReport back = (NdtReport) roundTrip(new ItemCodec(), r);
        assertEquals("MT-3", back.getReportNo());
        assertEquals(DAY, back.getReportDate());
        assertEquals("Op", back.getMagneticParticleTesting().getOperator());
        assertTrue(back.getMagneticParticleTesting().getWetMethod());
        assertFalse(back.getMagneticParticleTesting().getDryMethod());
        assertEquals(DAY.getTime() + 3600000, back.getMagneticParticleTesting().getCompletionDate().getTime());
        assertEquals(Integer.valueOf(20), back.getPenetrantTesting().getDeveloperTime());
        assertEquals("J-7", back.getWeldLogs().get(0).getJobNo());
        assertEquals(12.7, back.getFinalInfo().getThickness(), 0);
        assertEquals("Sue", back.getFinalInfo().getSurfaceTests().getName());
    }

    @Test
    public void radiographyReportRoundTrip() {
        RadiographyReport back = (RadiographyReport) roundTrip(new FilmGroupItemCodec(), radiography());
        assertEquals("RT-1", back.getReportNo());
        assertEquals("J-7", back.getJobInfo().getJobNo());
        assertEquals(DAY, back.getJobInfo().getInspectionDate());
        assertEquals("P1", back.getWeldLogs().get(0).getParent());
        assertEquals(Double.valueOf(12.0), back.getFilms().get(0).getQty());
        assertEquals(Double.valueOf(42.5), back.getFinalInfo().getCuries());
        assertEquals(Double.valueOf(3.0), back.getFinalInfo().getFilmStorageBox());
        assertEquals("R1", back.getRadiographer().getCode());
        assertEquals("Bob", back.getAssistant().get(0).getName());
        assertEquals("sig-Cy", back.getClientRepresentative().getSignature());
    }

    @Test
    public void jobSafetyAnalysisRoundTrip() {
        JobSafetyAnalysis jsa = new JobSafetyAnalysis();
        jsa.setJsaNo("JSA-5");
        jsa.setDate(DAY);
        jsa.setTechnician(inspector("T1", "Tom"));
        jsa.getAssistant().add(inspector("A2", "Al"));
        JobStep step = new JobStep();
        step.setStep("lift");
        step.setHazard("drop");
        jsa.getJobSteps().add(step);
        PpeRequirement ppe = new PpeRequirement();
        ppe.setName("gloves");
        jsa.getPpes().add(ppe);
        Observation obs = new Observation();
        obs.setName("wet floor");
        jsa.getObservations().add(obs);

        JobSafetyAnalysis back = (JobSafetyAnalysis) roundTrip(new WorkOrderCodec(), jsa);
        assertEquals("JSA-5", back.getJsaNo());
        assertEquals(DAY, back.getDate());
        assertEquals("T1", back.getTechnician().getCode());
        assertEquals("Al", back.getAssistant().get(0).getName());
        assertEquals("drop", back.getJobSteps().get(0).getHazard());
        assertEquals("gloves", back.getPpes().get(0).getName());
        assertEquals("wet floor", back.getObservations().get(0).getName());
    }

    @Test
    public void surveyFormRoundTrip() {
        SurveyForm s = new SurveyForm();
        s.setSurveyNo("RS-2");
        s.setSurveyDate(DAY);
        s.setTransportIndex("0.4");
        MeterReading rad = new MeterReading();
        rad.setBadgeNo("B-77");
        rad.setDosimeterDate(DAY);
        rad.setRatemeterDate(new Timestamp(DAY.getTime() - 86400000));
        s.setRad(rad);
        ExposureLog log = new ExposureLog();
        log.setSourceNo("Ir-192");
        s.setExposure(log);

        SurveyForm back = (SurveyForm) roundTrip(new ProfileCodec(), s);
        assertEquals("RS-2", back.getSurveyNo());
        assertEquals(DAY, back.getSurveyDate());
        assertEquals("0.4", back.getTransportIndex());
        assertEquals("B-77", back.getRad().getBadgeNo());
        assertEquals(DAY.getTime() - 86400000, back.getRad().getRatemeterDate().getTime());
        assertEquals("Ir-192", back.getExposure().getSourceNo());
        // absent optional records stay absent
        assertNull(back.getInstruct());
        assertNull(back.getTrainee());
        assertNull(back.getInspection());
    }

    static SurveySyncData syncData() {
        SurveySyncData d = new SurveySyncData();
        d.setMaxUpdatedTime(DAY.getTime());
        Project p = new Project();
        p.setId(3L);
        p.setCode("PRJ");
        p.setOnshore(true);
        p.getCustomer().setId(9L);
        p.getCustomer().setBillingAddress("1 Main St");
        d.getProjects().add(p);
        Employee e = new Employee();
        e.setId(4L);
        e.setName("Eve");
        d.getEmployees().add(e);
        FilmCatalog config = new FilmCatalog();
        config.getProcedures().add(category(5, "PROC", ""));
        d.setConfig(config);
        JobSafetyPlan jsa = new JobSafetyPlan();
        JobStep step = new JobStep();
        step.setAction("rope off");
        jsa.getJobSteps().add(step);
        d.setJsaLibs(jsa);
        SurveyConfig sc = new SurveyConfig();
        sc.getRadioActiveYellowType().add(category(6, "Y2", ""));
        sc.getRadiationSurveyType().add(category(7, "AREA", ""));
        d.setSurveyConfig(sc);
        TechniqueList mp = new TechniqueList();
        mp.getTechniques().add(category(8, "YOKE", ""));
        d.setMpConfig(mp);
        return d;
    }

    @Test
    public void surveySyncDataRoundTrip() {
        SurveySyncData back = (SurveySyncData) roundTrip(new ExtendedRecordCodec(), syncData());
        assertEquals(DAY.getTime(), back.getMaxUpdatedTime());
        Project p = back.getProjects().get(0);
        assertEquals(Long.valueOf(3), p.getId());
        assertTrue(p.getOnshore());
        assertEquals("1 Main St", p.getCustomer().getBillingAddress());
        assertEquals("Eve", back.getEmployees().get(0).getName());
        assertEquals("PROC", back.getConfig().getProcedures().get(0).getCode());
        assertEquals("rope off", back.getJsaLibs().getJobSteps().get(0).getAction());
        assertEquals("Y2", back.getSurveyConfig().getRadioActiveYellowType().get(0).getCode());
        assertEquals("AREA", back.getSurveyConfig().getRadiationSurveyType().get(0).getCode());
        assertEquals("YOKE", back.getMpConfig().getTechniques().get(0).getCode());
    }

    @Test
    public void syncDataVersionsCarryTheirOwnParts() {
        // v1 has no JSA library; ContainerCodec stops before mpConfig; RecordCodec's TagCodec keeps one survey list
        SurveySyncData v1 = (SurveySyncData) roundTrip(new WeldReportCodec(), syncData());
        assertEquals("PROC", v1.getConfig().getProcedures().get(0).getCode());
        assertNull(v1.getJsaLibs());
        SurveySyncData container = (SurveySyncData) roundTrip(new ContainerCodec(), syncData());
        assertEquals("AREA", container.getSurveyConfig().getRadiationSurveyType().get(0).getCode());
        assertNull(container.getMpConfig());
        SurveySyncData record = (SurveySyncData) roundTrip(new RecordCodec(), syncData());
        assertEquals("Y2", record.getSurveyConfig().getRadioActiveYellowType().get(0).getCode());
        assertTrue(record.getSurveyConfig().getRadiationSurveyType().isEmpty());
    }

    @Test
    public void radiographyVersionsDifferInWhatTheyKeep() {
        // v1 exposure data has no film storage box; FilmGroupCodec keeps the box but drops codes and weld parents
        RadiographyReport v1 = (RadiographyReport) roundTrip(new ReportBundleCodec(), radiography());
        assertNull(v1.getFinalInfo().getFilmStorageBox());
        assertEquals(Double.valueOf(42.5), v1.getFinalInfo().getCuries());
        assertEquals("sig-Ann", v1.getRadiographer().getSignature());
        RadiographyReport v2 = (RadiographyReport) roundTrip(new FilmGroupCodec(), radiography());
        assertEquals(Double.valueOf(3.0), v2.getFinalInfo().getFilmStorageBox());
        assertEquals("", v2.getRadiographer().getCode());
        assertEquals("Ann", v2.getRadiographer().getName());
        assertEquals("", v2.getWeldLogs().get(0).getParent());
        // the two layouts differ in length, so one codec cannot read the other's bytes as the same report
        assertNotEquals(encode(new ReportBundleCodec(), radiography()).length, encode(new FilmGroupCodec(), radiography()).length);
    }

    @Test
    public void nullListItemsAreDroppedAndNullListsReadEmpty() {
        RadiographyReport rr = radiography();
        rr.getAssistant().add(0, null);
        rr.setFilms(null);
        RadiographyReport back = (RadiographyReport) roundTrip(new FilmGroupItemCodec(), rr);
        assertEquals(1, back.getAssistant().size());
        assertEquals("Bob", back.getAssistant().get(0).getName());
        assertTrue(back.getFilms().isEmpty());
    }

    @Test
    public void unsetNullableDoublesComeBackNull() {
        RadiographyReport rr = radiography();
        rr.getFinalInfo().setCuries(null);
        RadiographyReport back = (RadiographyReport) roundTrip(new FilmGroupItemCodec(), rr);
        assertNull(back.getFinalInfo().getCuries());
        assertNull(back.getFinalInfo().getSod());
    }
}
