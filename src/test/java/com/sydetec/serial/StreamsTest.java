package com.sydetec.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sydetec.account.model.UserInfo;
import com.sydetec.account.model.UserInfoCodec;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The stream rules the codecs rest on: files, lists with gaps, long strings, and a write that does not fit. */
public class StreamsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static UserInfo user(String name) {
        UserInfo u = new UserInfo();
        u.setName(name);
        return u;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Schema<UserInfo> codec() { return (Schema) new UserInfoCodec(); }

    @Test
    public void listWrittenToAFileReadsBackWithoutItsNullItems() throws Exception {
        File f = tmp.newFile();
        ValueStream out = Streams.create();
        assertTrue(out.writeList(new ArrayList<>(Arrays.asList(user("Ann"), null, user("x".repeat(300)))), codec()));
        out.writeToFile(f);

        ArrayList<UserInfo> back = Streams.fromFile(f).readList(codec());
        assertEquals(2, back.size());
        assertEquals("Ann", back.get(0).getName());
        assertEquals(128, back.get(1).getName().length());
    }

    @Test
    public void aWriteThatDoesNotFitLeavesTheStreamAsItWas() {
        ValueStream out = Streams.createWithCapacity(40);
        assertTrue(out.writeObject(codec(), user("Ann")));
        assertFalse(out.writeObject(codec(), user("y".repeat(60))));
        out.rewind();
        assertEquals("Ann", out.readObject(codec()).getName());
        assertNull(Streams.createWithCapacity(0).readObject(codec()));
    }
}
