package com.sydetec.inspection.visit;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;

import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;

public class PageVisitSerializerTest {

    @Test
    public void pageVisitRoundTrip() {
        PageVisit visit = new PageVisit();
        visit.setDate(1700000000000L);
        visit.setPageAddress("http://example.org/a");
        visit.setPageTitle("A page");
        visit.setWasItBlocked(true);
        ValueStream out = Streams.create();
        out.writeObject(new PageVisitSerializer(), visit);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.writeTo(bytes);

        PageVisit back = (PageVisit) Streams.fromBuffer(ByteBuffer.wrap(bytes.toByteArray())).readObject(new PageVisitSerializer());
        assertEquals(Long.valueOf(1700000000000L), back.getDate());
        assertEquals("http://example.org/a", back.getPageAddress());
        assertEquals("A page", back.getPageTitle());
        assertTrue(back.getWasItBlocked());
    }
}
