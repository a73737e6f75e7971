package com.sydetec.droid.common.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydetec.account.model.GcmMessage;
import com.sydetec.core.account.MessageFormat;
import com.sydetec.serial.Streams;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A push message is stored in the V1 format and read back; a message id is registered once. */
public class MessageStoreTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void savedMessageReadsBack() throws Exception {
        GcmMessage msg = new GcmMessage();
        msg.setMsgId(42L);
        msg.setCommand("LOCATE");
        msg.setCreatedTime(1000L);
        msg.setReceivedTime(2000L);
        File f = MessageStore.getFile(dir.getRoot(), "gcm", 0);
        MessageStore.saveMessage(f, msg);

        GcmMessage back = (GcmMessage) Streams.fromFile(f).readObject(MessageFormat.MOBILE_MESSAGE_V1.getCodec());
        assertEquals(Long.valueOf(42L), back.getMsgId());
        assertEquals("LOCATE", back.getCommand());
        assertEquals(Long.valueOf(1000L), back.getCreatedTime());
        assertEquals(Long.valueOf(2000L), back.getReceivedTime());
    }

    @Test
    public void messageIdIsNewOnlyOnce() throws Exception {
        File seen = new File(dir.getRoot(), "executedmsg.txt");
        assertTrue(MessageStore.registerOnce("17", seen));
        assertFalse(MessageStore.registerOnce("17", seen));
        assertTrue(MessageStore.registerOnce("18", seen));
    }
}
