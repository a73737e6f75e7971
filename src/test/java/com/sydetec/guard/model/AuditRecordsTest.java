package com.sydetec.guard.model;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.sydetec.serial.Schema;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;

/**
 * Audit records in their map form, dispatched through ModelVisitor; journey records through their
 * adapters.
 */
public class AuditRecordsTest {

    /** A visitor that notes the parameter type of each visit overload it receives. */
    static ModelVisitor recorder(List<Class<?>> visited) {
        return (ModelVisitor) Proxy.newProxyInstance(ModelVisitor.class.getClassLoader(), new Class<?>[] { ModelVisitor.class },
                (proxy, method, args) -> { visited.add(method.getParameterTypes()[0]); return null; });
    }

    static Map<String,String> map(String... kv) {
        Map<String,String> m = new HashMap<String,String>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void recordsCarryTheirMapFormAndVisitTheirOwnOverload() {
        Map<String,String> alarm = map("date", "1700000000000", "auditType", "SOS", "latitude", "12.5", "longitude", "77.25",
                "type", "Alarm", "isItAlarm", "true");
        Map<String,String> install = map("date", "1700000001000", "appName", "Maps", "appPackage", "com.maps", "systemApp", "false",
                "installStatus", "1");
        Map<String,String> sync = map("date", "1700000002000", "auditType", "sync");
        AuditRecord[] records = { new LocationRecord(), new AppInstallRecord(), new SyncPayload() };
        Map<?,?>[] maps = { alarm, install, sync };

        List<Class<?>> visited = new ArrayList<Class<?>>();
        ModelVisitor visitor = recorder(visited);
        for (int i = 0; i < records.length; i++) {
            records[i].fromMap(new HashMap<String,String>((Map<String,String>) maps[i]));
            Map<String,String> out = new HashMap<String,String>();
            records[i].toMap(out);
            assertEquals(maps[i], out);
            assertSame(visitor, records[i].accept(visitor));
        }
        assertEquals(Long.valueOf(1700000000000L), records[0].getDate());
        assertEquals(Boolean.TRUE, ((LocationRecord) records[0]).getAlarm());
        assertEquals(List.of(LocationRecord.class, AppInstallRecord.class, SyncPayload.class), visited);
    }

    static Object roundTrip(Schema<Object> codec, Object obj) {
        ValueStream out = Streams.create();
        assertTrue(out.writeObject(codec, obj));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.writeTo(bytes);
        return Streams.fromBuffer(ByteBuffer.wrap(bytes.toByteArray())).readObject(codec);
    }

    @Test
    public void journeyRecordsRoundTrip() {
        JourneyStartRecord start = new JourneyStartRecord();
        start.setDate(1700000000000L);
        start.setDestination("Home");
        start.setTravelMins(25);
        start.setJourneyCode("JC-1");
        JourneyStartRecord s = (JourneyStartRecord) roundTrip(new EventRecordAdapter(), start);
        assertEquals(Long.valueOf(1700000000000L), s.getDate());
        assertEquals("Home", s.getDestination());
        assertEquals(25, s.getTravelMins());
        assertEquals("JC-1", s.getJourneyCode());

        JourneyArrivalRecord arrival = new JourneyArrivalRecord();
        arrival.setDate(1700001500000L);
        arrival.setLatitude(12.5);
        arrival.setLongitude(77.25);
        arrival.setReachedDestination(true);
        arrival.setJourneyCode("JC-1");
        JourneyArrivalRecord a = (JourneyArrivalRecord) roundTrip(new LocationRecordAdapter(), arrival);
        assertEquals(Long.valueOf(1700001500000L), a.getDate());
        assertEquals(77.25, a.getLongitude(), 0);
        assertTrue(a.getReachedDestination());
        assertEquals("JC-1", a.getJourneyCode());
    }
}
