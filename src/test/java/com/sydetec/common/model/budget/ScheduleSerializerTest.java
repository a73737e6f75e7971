package com.sydetec.common.model.budget;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.sql.Timestamp;

import org.junit.Test;

import com.sydetec.account.model.AppInfo;
import com.sydetec.account.model.ClientInfo;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;

public class ScheduleSerializerTest {

    static Schedule roundTrip(Schedule s) {
        ValueStream out = Streams.create();
        assertTrue(out.writeObject(new ScheduleSerializer(), s));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.writeTo(bytes);
        return (Schedule) Streams.fromBuffer(ByteBuffer.wrap(bytes.toByteArray())).readObject(new ScheduleSerializer());
    }

    @Test
    public void scheduleWithItemsAndAttachmentsRoundTrip() {
        Attachment receipt = new Attachment();
        receipt.setName("receipt");
        receipt.setFile("r1.jpg");
        Item taxi = new Item();
        taxi.setName("taxi");
        taxi.setType("travel");
        taxi.setAmount(23.5);
        taxi.setDate(new Timestamp(1700000000000L));
        taxi.getImages().add(receipt);
        Schedule s = new Schedule();
        s.setName("trip");
        s.setFromDate(new Timestamp(1690000000000L));
        s.setToDate(new Timestamp(1710000000000L));
        ClientInfo mobile = new ClientInfo();
        AppInfo app = new AppInfo();
        app.setName("Security");
        app.setVersion(12);
        mobile.setApp(app);
        s.setMobile(mobile);
        s.getItems().add(taxi);

        Schedule back = roundTrip(s);
        assertEquals("trip", back.getName());
        assertEquals(1710000000000L, back.getToDate().getTime());
        assertEquals("Security", back.getMobile().getApp().getName());
        Item item = back.getItems().get(0);
        assertEquals("taxi", item.getName());
        assertEquals(23.5, item.getAmount(), 0);
        assertEquals(1700000000000L, item.getDate().getTime());
        assertEquals("r1.jpg", item.getImages().get(0).getFile());
    }

    @Test
    public void unsetDatesAndAbsentPartsReadBackEmpty() {
        Schedule s = new Schedule();
        s.setMobile(null);
        Schedule back = roundTrip(s);
        assertNull(back.getFromDate());
        assertNull(back.getMobile());
        assertTrue(back.getItems().isEmpty());
    }
}
