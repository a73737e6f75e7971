package com.sydetec.account.model;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;

import com.sydetec.serial.Schema;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;

/**
 * The client, licence status and push messages written to bytes and read back.
 */
public class AccountCodecsTest {

    static Object roundTrip(Schema<Object> codec, Object obj) {
        ValueStream out = Streams.create();
        assertTrue(out.writeObject(codec, obj));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.writeTo(bytes);
        return Streams.fromBuffer(ByteBuffer.wrap(bytes.toByteArray())).readObject(codec);
    }

    @Test
    public void clientInfoRoundTrip() {
        ClientInfo client = new ClientInfo();
        UserInfo user = new UserInfo();
        user.setName("Ann");
        user.setEmail("ann@example.org");
        client.setUser(user);
        DeviceInfo device = new DeviceInfo();
        device.setDeviceId("dev-1");
        device.setModel("Pixel");
        client.setDevice(device);
        AppAuth access = new AppAuth();
        access.setGcmId("gcm-1");
        access.setLicense("L-1");
        client.setAccess(access);

        ClientInfo back = (ClientInfo) roundTrip(new ClientInfoCodec(), client);
        assertEquals("ann@example.org", back.getUser().getEmail());
        assertEquals("dev-1", back.getDevice().getDeviceId());
        assertEquals("Pixel", back.getDevice().getModel());
        assertEquals("gcm-1", back.getAccess().getGcmId());
        assertEquals("L-1", back.getAccess().getLicense());
    }

    @Test
    public void licenseStatusRoundTrip() {
        LicenseStatus status = new LicenseStatus();
        status.setExpired(true);
        status.setRenewed(false);
        status.setExpiredDate(1700000000000L);
        LicenseStatus back = (LicenseStatus) roundTrip(new LicenseStatusCodec(), status);
        assertTrue(back.getExpired());
        assertFalse(back.getRenewed());
        assertEquals(Long.valueOf(1700000000000L), back.getExpiredDate());
    }

    @Test
    public void pushMessageRoundTrip() {
        GcmMessage msg = new GcmMessage();
        msg.setCommand("LOCATE");
        msg.setCreatedTime(1700000000000L);
        msg.setReceivedTime(1700000005000L);
        msg.setGcmRecv(true);
        GcmMessage back = (GcmMessage) roundTrip(new GcmMessageCodec(), msg);
        assertEquals("LOCATE", back.getCommand());
        assertEquals(Long.valueOf(1700000005000L), back.getReceivedTime());
        // an unset id goes out as 0; the received flag is not part of the message
        assertEquals(Long.valueOf(0), back.getMsgId());
        assertNull(back.getGcmRecv());
    }
}
