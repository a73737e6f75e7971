package com.sydetec.dex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Reads the method table of a small DEX (one class, Sender.send, calling SmsManager). */
public class DexReaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static File dex() throws Exception {
        return new File(DexReaderTest.class.getResource("classes.dex").toURI());
    }

    @Test
    public void readsMethodTableByClass() throws Exception {
        DexReader reader = new DexReader(new RandomAccessFile(dex(), "r"));
        reader.readAll();
        Map<String, Set<String>> map = reader.getMethodMap();
        assertEquals(new TreeSet<>(Arrays.asList("com.example.Sender", "android.telephony.SmsManager")), map.keySet());
        assertEquals(new TreeSet<>(Arrays.asList("getDefault", "sendTextMessage")), map.get("android.telephony.SmsManager"));
        assertEquals(Set.of("send"), map.get("com.example.Sender"));
    }

    @Test(expected = DexFormatException.class)
    public void refusesAFileWithoutTheDexMagic() throws Exception {
        File f = tmp.newFile("x.dex");
        byte[] bytes = Files.readAllBytes(dex().toPath());
        bytes[0] = 'z';
        Files.write(f.toPath(), bytes);
        new DexReader(new RandomAccessFile(f, "r")).readAll();
    }
}
